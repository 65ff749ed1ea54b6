/*
 * Caches a list row's buy-tokens button for the adapter that binds it.
 */
package com.cysabex.view.balance.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class PurchaseTokensButtonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The view under this id in the row layout must be a TextView or a subclass of it.
     */
    val buyTokensButton: TextView = itemView.findViewById(R.id.buyTokensButton)
}
