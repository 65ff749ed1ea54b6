/*
 * Wraps a purchase-tokens row for a RecyclerView without looking up any child views.
 */
package com.cysabex.view.balance.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PurchaseTokensViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
