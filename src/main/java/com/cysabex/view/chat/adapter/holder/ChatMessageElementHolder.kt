/*
 * Looks up a message row's child views once, when the holder is built, so binding code can reuse
 * them. Each lookup is cast to a concrete type. A layout that lacks one of these ids, or uses
 * another view class, throws when the holder is created.
 */
package com.cysabex.view.chat.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R
import com.cysabex.view.widget.TextViewContainerFlowLayout

open class ChatMessageElementHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var rootContainer = itemView.findViewById<View>(R.id.rootMessageContainer) as TextViewContainerFlowLayout
    var messageTextView = itemView.findViewById<View>(R.id.messageTv) as TextView
    var messageDateTextView = itemView.findViewById<View>(R.id.messageDateTv) as TextView
    var profileImageView = itemView.findViewById<View>(R.id.friendIv) as ImageView
    var messageStatusIv = itemView.findViewById<View>(R.id.messageStatusIv) as ImageView
    var topItemSpace = itemView.findViewById<View>(R.id.topItemSpace) as Space
}
