/*
 * Wraps a row view without caching any of its child views.
 */
package com.cysabex.view.chat.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DefaultChatElementViewHolder(view: View) : RecyclerView.ViewHolder(view)
