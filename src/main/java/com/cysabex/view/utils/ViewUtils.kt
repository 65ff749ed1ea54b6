package com.cysabex.view.utils

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.chat.ChatActivity
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.unlock.UnlockActivity
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction

class ViewUtils {

    /**
     * Runs on every global layout pass and calls keyboardOpenListener twice each time; the second
     * call, from the visible-frame check, is the last word.
     */
    fun setKeyboardListener(rootView: View, keyboardOpenListener: (isKeyboardOpen: Boolean) -> Unit) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // First estimate: open when the root view is more than 200dp taller than this view.
            val heightDiff = rootView.rootView.height - rootView.height
            keyboardOpenListener(heightDiff > dpToPx(rootView.context, APPROXIMATE_KEYBOARD_HEIGHT))

            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r)

            // Second estimate: open when the part of the root below the visible frame exceeds 15%
            // of root height, e.g. more than 288px of 1920px.
            val heightDiffNew = rootView.rootView.height - r.bottom
            if (heightDiffNew > rootView.rootView.height * 0.15) {
                keyboardOpenListener(true)
            } else {
                keyboardOpenListener(false)
            }
        }
    }

    fun dpToPx(
        context: Context, valueInDp: Float
    ): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

    fun isChatScreenWithNotificationUserVisible(
        application: Application,
        notificationChatId: String
    ): Boolean {
        (application as CysaBexApplication).currentActivity?.let {
            // False when no activity is current or it is not a ChatActivity.
            return (it as? ChatActivity)?.chatId == notificationChatId
        }
        return false
    }

    fun isSocketNeeded(application: Application): Boolean {
        return isLoggedActivityVisible(application)
    }

    fun isLoggedActivityVisible(application: Application): Boolean {
        (application as CysaBexApplication).currentActivity?.let {
            return it is LoggedActivity<*, *>
        }
        return false
    }

    fun isLoggedActivityVisibleAndNotUnlockActivity(application: Application): Boolean {
        (application as CysaBexApplication).currentActivity?.let {
            return (it is LoggedActivity<*, *> && it !is UnlockActivity)
        }
        return false
    }

    fun notifyUserConnectionLost(application: Application): Completable {
        // Runs only on subscribe. The current activity must then be a LoggedActivity, or the cast
        // throws ClassCastException.
        return CompletableFromAction(Action {
            (application as CysaBexApplication).currentActivity?.let {
                (it as LoggedActivity<*, *>).onSocketConnectionLost()
            }

        })
    }

    fun getUnreadBlueBackground(resources: Resources, unreadCount: Int): Drawable {
        // Counts above 99 use the infinity shape: 100 shows it, 99 shows the plain circle.
        val resId = if (unreadCount > 99) {
            R.drawable.shape_blue_circle_with_infinity
        } else {
            R.drawable.shape_blue_circle
        }

        return ResourcesCompat.getDrawable(resources, resId, null)!!
    }

    fun getUnreadWhiteBackground(resources: Resources, unreadCount: Int): Drawable {
        val resId = if (unreadCount > 99) {
            R.drawable.shape_white_circle_with_infinity
        } else {
            R.drawable.shape_white_circle
        }

        return ResourcesCompat.getDrawable(resources, resId, null)!!
    }

    fun openKeyboardForEditText(editText: EditText, context: Context?) {
        editText.requestFocus()
        // With a null context the field still takes focus, but no keyboard is shown.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    companion object {
        private const val APPROXIMATE_KEYBOARD_HEIGHT = 200.0f
    }

}
