/*
 * Holds the radio button and label of one preset tip row, for the adapter to fill and select.
 */
package com.cysabex.view.tip.adapter.holder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class TipItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tipRadioButton: RadioButton = itemView.findViewById(R.id.tipRadioButton)
    val tipTextView : TextView = itemView.findViewById(R.id.tipTextView)
}
