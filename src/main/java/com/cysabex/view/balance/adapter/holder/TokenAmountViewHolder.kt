/*
 * Caches the radio button, tip label and price text of one token-amount row.
 */
package com.cysabex.view.balance.adapter.holder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class TokenAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These lookups run once per holder, and a recycled holder reuses the same references each
     * time it is rebound.
     */
    val tipRadioButton: RadioButton = itemView.findViewById(R.id.tipRadioButton)
    val tipTextView: TextView = itemView.findViewById(R.id.tipTextView)
    val priceTv: TextView = itemView.findViewById(R.id.priceTv)
}
