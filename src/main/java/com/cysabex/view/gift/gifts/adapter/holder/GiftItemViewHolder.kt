/*
 * Holds one gift row and looks up its image view once, so later binds can reuse it.
 */
package com.cysabex.view.gift.gifts.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.R

class GiftItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val giftIv: ImageView = itemView.findViewById(R.id.giftIv)
}
