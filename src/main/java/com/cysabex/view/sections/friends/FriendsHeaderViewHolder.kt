/*
 * Plain holder for a header row that adds nothing to the base holder.
 */
package com.cysabex.view.sections.friends

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FriendsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
