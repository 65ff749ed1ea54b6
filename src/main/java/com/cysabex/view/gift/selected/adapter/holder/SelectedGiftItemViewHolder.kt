/*
 * Holds the views of one selected-gift row, looked up once by id when the holder is built so
 * binding code can reuse them.
 */
package com.cysabex.view.gift.selected.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

import worker8.com.github.radiogroupplus.RadioGroupPlus

class SelectedGiftItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup runs in the constructor; if the layout lacks an id, assigning the null result to
     * these non-null properties throws at creation.
     */
    val giftIv: ImageView = itemView.findViewById(R.id.giftIv)
    val giftPriceTv: TextView = itemView.findViewById(R.id.giftPriceTv)
    val publicityRg: RadioGroupPlus = itemView.findViewById(R.id.publicityRg)
    val publicContainer: LinearLayout = itemView.findViewById(R.id.publicContainer)
    val privateContainer: LinearLayout = itemView.findViewById(R.id.privateContainer)
}
