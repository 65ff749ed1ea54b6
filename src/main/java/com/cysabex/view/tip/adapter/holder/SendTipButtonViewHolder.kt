/*
 * Holds the send tip button of the tip list. The lookup fails at bind time if the layout lacks
 * that id.
 */
package com.cysabex.view.tip.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class SendTipButtonViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val sendTipButton  : TextView = v.findViewById<TextView>(R.id.sendTipButton)!!
}
