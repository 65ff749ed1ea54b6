/*
 * Drives the app under Robolectric the way the platform would: activities live as controllers on a
 * stack, started services are created and handed their commands, and the main looper is advanced
 * in small steps while background threads get real time. A driver is built, which resets shared
 * state and binds MessagingService, then launch or login, then run or until, and end after the
 * test. controllers, services, awaitingResult and outside are updated on every run step, and the
 * companion's last links a driver to the next one so stray connections get closed.
 */
package com.cysabex

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.cysabex.standin.StandInLauncher
import com.cysabex.view.service.messaging.MessagingService
import com.cysabex.view.unlock.UnlockActivity
import com.cysabex.view.unlock.managers.AppLock
import com.cysabex.view.unlock.managers.LockManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Test helper: runs the app from its launcher as the platform would, against the stand-in server.
 * Activities that the app starts are created in turn; the main looper runs while the app's
 * background threads (network, Room) work.
 */
class AppDriver {
    /**
     * Controllers in the order they were started. Finished activities stay in the list until
     * close; current is the last one not finishing and throws if every one is finishing.
     */
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last { !it.get().isFinishing }.get()

    /** The app's services that run, by class: the bound MessagingService and those the app started. */
    val services = mutableMapOf<Class<*>, Service>()
    /**
     * Start ids handed to onStartCommand rise across all services; the first is 1.
     */
    private var startId = 0

    init {
        // The previous test's app, if that test did not end it: its service would otherwise keep its socket in this JVM.
        (last?.services?.get(MessagingService::class.java) as MessagingService?)?.forceCloseConnection()
        // Recorded so that the next driver can close this one's socket if end is never called.
        last = this
        StandInLauncher.ensureStarted()
        StandInLauncher.reset()
        // The platform creates a bound service on the first bind; the app's only bound service is
        // made here, and binding hands its binder on.
        val app = RuntimeEnvironment.getApplication()
        // Each test's Application stands for a new process, but the sandbox keeps static fields: the app lock
        // made by an earlier test's Application (reading that one's storage) is dropped and made anew, as onCreate does.
        AppLock::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The lock is enabled again after its single instance was dropped, so it reads this test's
        // storage.
        LockManager.getInstance().enableAppLock(app, UnlockActivity::class.java)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        services[MessagingService::class.java] = service
        // Any bind to MessagingService gets the binder of this one instance, so the app and
        // services[MessagingService] share the same service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MessagingService::class.java), service.onBind(null))
    }

    /** As the platform does for a started service: created on the first start, then handed each start command. */
    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        // Only explicit intents are handled; an intent without a component fails the !!.
        val cls = Class.forName(intent.component!!.className) as Class<Service>
        // getOrPut creates a service on its first start, using that intent; every start, including
        // the first, then reaches onStartCommand with the next id.
        services.getOrPut(cls) { Robolectric.buildService(cls, intent).create().get() }.onStartCommand(intent, 0, ++startId)
    }

    fun launch(): AppDriver {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().packageName)
        // The package's launcher activity comes from the manifest; the !! fails when there is
        // none.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        start(intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name))
        return this
    }

    /** Activities started for a result (request code >= 0), with the activity that asked and the intent. */
    private val awaitingResult = mutableMapOf<Activity, Pair<Activity, Intent>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent, requestCode: Int = -1) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The caller is taken before the new activity is pushed, so it is the activity that was on
        // top.
        val caller = controllers.lastOrNull { !it.get().isFinishing }?.get()
        // As the platform does: the screens below pause, the new one shows, then they stop.
        val below = controllers.filter { !it.get().isFinishing }.onEach { it.pause() }
        // setup drives the new activity through create, start and resume to visible.
        controllers += Robolectric.buildActivity(cls, intent).setup()
        below.forEach { it.stop() }
        // Keyed by the new activity, so returnResults can find whom to answer once that activity
        // finishes.
        if (requestCode >= 0 && caller != null) awaitingResult[controllers.last().get()] = caller to intent
    }

    /** As the platform does: a finished activity hands its result to the one that started it for one, before that one comes back. */
    private fun returnResults() {
        // filterKeys builds a new map, so removing entries from awaitingResult inside the loop
        // does not affect the iteration.
        for ((done, asked) in awaitingResult.filterKeys { it.isFinishing }) {
            awaitingResult.remove(done)
            // The caller gets the finished activity's result code and data together with the
            // intent it started with.
            shadowOf(asked.first).receiveResult(asked.second, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        }
    }

    /** The user leaves the app: every activity is closed; a later [launch] starts it again. */
    fun close(): AppDriver = apply {
        controllers.forEach { it.close() }
        controllers.clear()
        // Drops started activities still queued, so a later run does not open screens from before
        // the close.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /**
     * The end of this test's "process": the activities close and the messaging service drops its socket and retry
     * loop, so none of this app's background work runs on into the next test (the sandbox keeps RxJava's threads).
     */
    fun end() {
        // Only the driver that is still last clears it, so an older driver's end cannot clear a
        // newer one.
        if (last === this) last = null
        close()
        (services[MessagingService::class.java] as MessagingService).forceCloseConnection()
        // Gives the looper 300 ms to handle the closing work and the dropped connection.
        run(300)
    }

    /** Intents the app handed to other apps (no component of its own, e.g. a link for the browser), in order. */
    val outside = mutableListOf<Intent>()

    /** Runs the app for [millis] of its clock, starting the activities it opens. */
    fun run(millis: Long = 3000): AppDriver {
        var left = millis
        while (left > 0) {
            // Each step moves the app's clock by 50 ms and sleeps 20 ms of real time for
            // background threads, so run(3000) is 60 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            left -= 50
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // At most one started activity is taken per step. An intent without a component goes
            // to outside; otherwise it is started, and it is recorded as awaiting a result only if
            // the request code is 0 or more.
            if (next?.component == null) next?.let { outside += it }
            else start(next, shadowOf(controllers.last().get()).nextStartedActivityForResult.requestCode)
            returnResults()
            // As the platform does: when the top activity finishes, it pauses, the one below it comes back, then it stops.
            controllers.lastOrNull { !it.get().isFinishing }?.takeIf { state(it) == Stage.STOPPED }?.let { below ->
                val finished = controllers.filter { it.get().isFinishing && state(it) == Stage.RESUMED }.onEach { it.pause() }
                below.restart().resume()
                finished.forEach { it.stop() }
            }
            // Every service start queued during this step is handled, in order.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach { startService(it) }
        }
        return this
    }

    private fun state(c: ActivityController<out Activity>) = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get())

    private companion object {
        // The newest driver that has not ended, or null.
        var last: AppDriver? = null
    }

    /** Runs until [condition] holds, failing after [millis] of the app's clock and of real time. */
    fun until(millis: Long = 15000, condition: () -> Boolean): AppDriver {
        var left = millis
        // The test fails only when both the app clock and real time have run out.
        val end = System.currentTimeMillis() + millis // a loaded machine gets at least as much real time
        while (!condition()) {
            // The failure names the current screen and lists its texts.
            check(left > 0 || System.currentTimeMillis() < end) { "timed out on ${current.javaClass.simpleName}: ${texts()}" }
            run(100)
            left -= 100
        }
        return this
    }

    /**
     * A missing view fails with the id's resource name and the screen's class.
     */
    fun <T : View> view(id: Int): T = current.findViewById<T>(id) ?: error("no view ${current.resources.getResourceEntryName(id)} on ${current.javaClass.simpleName}")

    /**
     * Fails when performClick returns false, which happens when no click listener ran.
     */
    fun click(id: Int): AppDriver = apply { check(view<View>(id).performClick()) { "not clickable" }; run(300) }

    fun type(id: Int, text: String): AppDriver = apply { view<EditText>(id).setText(text); run(100) }

    /** The user presses back. */
    fun back(): AppDriver = apply { current.onBackPressed(); run(300) }

    /** From the start to the login form. */
    fun openLogin(): AppDriver {
        // Waits until the first screen shows text and a visible login button.
        launch().until { texts().isNotEmpty() && current.findViewById<View>(R.id.loginButton)?.isShown == true }
        return click(R.id.loginButton).until { current.javaClass.simpleName == "AuthActivity" && current.findViewById<View>(R.id.usernameEt) != null }
    }

    /** From the start, logs in with a seeded account through the login screen; ends on the chats tab. */
    fun login(login: String, password: String): AppDriver {
        openLogin()
        type(R.id.usernameEt, login).type(R.id.passwordEt, password).click(R.id.loginButton)
        // After SectionsActivity appears, one more second lets the first loads run.
        return until { current.javaClass.simpleName == "SectionsActivity" }.run(1000)
    }

    /** The window of the current screen's dialog that shows, if one does. */
    val dialog: View? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === current }?.window?.decorView

    /**
     * Unwraps ContextWrapper layers until an Activity is found; null if the chain ends without
     * one.
     */
    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /**
     * Clicks the view that shows [text] (in the current screen's dialog, if one shows), or the clickable view holding it;
     * one on screen first, else the first shown one, scrolled to as the user would.
     */
    fun clickText(text: String): AppDriver {
        val root = dialog ?: current.window.decorView
        val match = { v: View -> v is TextView && v.text.toString() == text && clickable(v) != null }
        // A match visible on screen comes first; otherwise the first shown match is scrolled into
        // view before the click.
        val v = find(root, true, match) ?: find(root, false, match)?.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
                ?: error("no clickable \"$text\" on screen: ${texts(root)}")
        check(clickable(v)!!.performClick()) { "not clickable" }
        return run(300)
    }

    /**
     * Walks up the parents to the nearest clickable view, or null if none is clickable.
     */
    private fun clickable(v: View): View? = if (v.isClickable) v else (v.parent as? View)?.let { clickable(it) }

    private fun find(v: View, onScreen: Boolean, match: (View) -> Boolean): View? = when {
        // Depth-first in child order. Subtrees that are not shown are pruned, and with onScreen,
        // so are those with no visible area.
        !v.isShown || onScreen && !v.getGlobalVisibleRect(Rect()) -> null
        match(v) -> v
        else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), onScreen, match) } }
    }

    /** What the stand-in server holds of [login]'s settings: "privacy" flags and "ntf", the push settings the app last sent. */
    fun serverSettings(login: String): JsonObject = JsonParser.parseString(StandInLauncher.admin("account?login=$login", "")).asJsonObject

    /** The texts of the shown views of the current screen. */
    fun texts(root: View = current.window.decorView): List<String> {
        // An INVISIBLE or GONE view drops its whole subtree.
        if (root.visibility != View.VISIBLE) return emptyList()
        // Texts are collected depth-first, parent before children; blank texts are left out.
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + (children ?: emptyList())
    }
}

/** [view] as drawn (with Robolectric's native graphics), on a bitmap of its size. */
internal fun drawing(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
