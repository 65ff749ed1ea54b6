/*
 * Tells RecyclerView's `DiffUtil` how two snapshots of chat items differ, so the adapter can send
 * per-row updates. Items of different runtime classes never match. Text messages match on message
 * id and date separators on `date.day`. Any other pair of the same class matches.
 */
package com.cysabex.view.chat.adapter

import androidx.recyclerview.widget.DiffUtil

import java.util.LinkedList

class MessagesDiffCallback(
    private val oldList: LinkedList<ChatAdapter.ChatItem>,
    private val newList: LinkedList<ChatAdapter.ChatItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ChatAdapter.ChatItem = oldList[oldItemPosition]

        // Checking the class first means the casts below always succeed.
        if (oldList[oldItemPosition]::class.java != newList[newItemPosition]::class.java) {
            return false
        }

        return when (oldItem) {
            is ChatAdapter.ChatTextMessage -> {
                val newItem = newList[newItemPosition] as ChatAdapter.ChatTextMessage
                oldItem.message.id == newItem.message.id
            }
            is ChatAdapter.DateSystemMessage -> {
                val newItem = newList[newItemPosition] as ChatAdapter.DateSystemMessage
                // Two date separators with equal `day` values count as the same row.
                oldItem.date.day == newItem.date.day
            }
            else -> true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList[oldItemPosition]::class.java != newList[newItemPosition]::class.java) {
            return false
        }

        val oldItem: ChatAdapter.ChatItem = oldList[oldItemPosition]

        return when (oldItem) {
            is ChatAdapter.ChatTextMessage -> {
                val newItem = newList[newItemPosition] as ChatAdapter.ChatTextMessage
                // A message whose status changed, with the same id, is reported as changed, so its
                // row is rebound. Type is compared only when the statuses agree.
                return if (oldItem.message.status != newItem.message.status) {
                    false
                } else {
                    oldItem.type == newItem.type
                }
            }
            is ChatAdapter.DateSystemMessage -> {
                val newItem = newList[newItemPosition] as ChatAdapter.DateSystemMessage
                // This is the same test as in `areItemsTheSame`, so a matched date separator is
                // never reported as changed.
                oldItem.date.day == newItem.date.day
            }
            else -> true
        }
    }
}
