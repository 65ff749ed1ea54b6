package com.cysabex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cysabex.standin.StandInLauncher
import com.cysabex.view.service.messaging.MessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helper: runs the app from its launcher as the platform would, against the stand-in server.
 * Activities that the app starts are created in turn; the main looper runs while the app's
 * background threads (network, Room) work.
 */
class AppDriver {
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last { !it.get().isFinishing }.get()

    init {
        StandInLauncher.ensureStarted()
        StandInLauncher.reset()
        // The platform creates a bound service on the first bind; the app's only bound service is
        // made here, and binding hands its binder on.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MessagingService::class.java), service.onBind(null))
    }

    fun launch(): AppDriver {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().packageName)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        start(intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name))
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controllers.forEach { if (!it.get().isFinishing) it.pause().stop() }
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the app for [millis] of its clock, starting the activities it opens. */
    fun run(millis: Long = 3000): AppDriver {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            left -= 50
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) start(next)
        }
        return this
    }

    /** Runs until [condition] holds, failing after [millis]. */
    fun until(millis: Long = 15000, condition: () -> Boolean): AppDriver {
        var left = millis
        while (!condition()) {
            check(left > 0) { "timed out on ${current.javaClass.simpleName}: ${texts()}" }
            run(100)
            left -= 100
        }
        return this
    }

    fun <T : View> view(id: Int): T = current.findViewById<T>(id) ?: error("no view ${current.resources.getResourceEntryName(id)} on ${current.javaClass.simpleName}")

    fun click(id: Int): AppDriver = apply { check(view<View>(id).performClick()) { "not clickable" }; run(300) }

    fun type(id: Int, text: String): AppDriver = apply { view<EditText>(id).setText(text); run(100) }

    /** From the start, logs in with a seeded account through the login screen; ends on the chats tab. */
    fun login(login: String, password: String): AppDriver {
        launch().until { texts().isNotEmpty() && current.findViewById<View>(R.id.loginButton)?.isShown == true }
        click(R.id.loginButton).until { current.javaClass.simpleName == "AuthActivity" && current.findViewById<View>(R.id.usernameEt) != null }
        type(R.id.usernameEt, login).type(R.id.passwordEt, password).click(R.id.loginButton)
        return until { current.javaClass.simpleName == "SectionsActivity" }.run(1000)
    }

    /** The texts of the shown views of the current screen. */
    fun texts(root: View = current.window.decorView): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + (children ?: emptyList())
    }
}
