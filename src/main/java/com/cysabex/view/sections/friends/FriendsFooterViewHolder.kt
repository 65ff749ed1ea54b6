/*
 * Holds the footer row view of the friends list and adds no behaviour of its own.
 */
package com.cysabex.view.sections.friends

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FriendsFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
