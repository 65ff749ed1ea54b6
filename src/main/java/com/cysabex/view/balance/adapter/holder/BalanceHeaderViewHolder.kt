/*
 * Holds a balance header row and looks up its token amount text once, when the holder is created.
 */
package com.cysabex.view.balance.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class BalanceHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tokensAmountTv: TextView = itemView.findViewById(R.id.tokensAmountTv)
}
