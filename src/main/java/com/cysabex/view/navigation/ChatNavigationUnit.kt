/*
 * Opens the chat screen carrying a ChatNavigationData and reads that same object back on the
 * receiving side. Callers fill data and newTask through the setters before navigate.
 * getNavigationData then unpacks the extra from the launched activity's intent under
 * EXTRA_CHAT_DATA.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.view.chat.ChatActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit
import java.io.Serializable

class ChatNavigationUnit : NavigationUnit<ChatNavigationData>() {
    private var data: ChatNavigationData? = null
    private var newTask: Boolean = false

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, ChatActivity::class.java)
        if (newTask) {
            // With both flags set, the chat becomes the root of a fresh task and every activity
            // already in that task is cleared, so back does not return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The cast picks the Serializable overload of putExtra; if setData was never called, a
        // null extra is stored.
        intent.putExtra(EXTRA_CHAT_DATA, data as Serializable?)
        navigation.activity.startActivity(intent)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    override fun getNavigationData(navigation: Navigation): ChatNavigationData {
        // The cast throws when the extra is absent, so this works only in an activity that was
        // started through navigate with data set.
        return navigation.activity.intent.getSerializableExtra(EXTRA_CHAT_DATA) as ChatNavigationData
    }

    fun setData(data: ChatNavigationData) {
        this.data = data
    }

    fun setNewTask(newTask: Boolean) {
        this.newTask = newTask
    }

    companion object {
        const val EXTRA_CHAT_DATA = "EXTRA_CHAT_DATA"
    }
}
