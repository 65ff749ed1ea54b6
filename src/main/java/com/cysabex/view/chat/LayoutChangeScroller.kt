/*
 * Scrolls the messages list by the change in the watched view's bottom edge, so the list follows
 * that edge when it moves. The scroll is posted to run after this layout pass, and it reads the
 * activity's verticalScrollOffset at that time.
 */
package com.cysabex.view.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.R
import kotlin.math.abs

internal class LayoutChangeScroller(private val activity: ChatActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // positive when the bottom edge moved up
        val keyboardHeightChange = oldBottom - bottom
        if (abs(keyboardHeightChange) > 0) {
            activity.findViewById<RecyclerView>(R.id.messagesRv).post {
                // When the bottom moves down, scrolling is capped by the stored offset. For
                // example, a bottom going from 1000 to 1800 gives a change of -800. With an offset
                // of -300, whose magnitude is below 800, the list scrolls by -300 rather than
                // -800.
                if (keyboardHeightChange <= 0 && abs(activity.verticalScrollOffset.get()) < abs(keyboardHeightChange)) {
                    activity.findViewById<RecyclerView>(R.id.messagesRv).scrollBy(0, activity.verticalScrollOffset.get())
                } else {
                    activity.findViewById<RecyclerView>(R.id.messagesRv).scrollBy(0, keyboardHeightChange)
                }
            }
        }
    }

}
