/*
 * Holds the title text of a header row in the tip list.
 */
package com.cysabex.view.tip.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class TipHeaderViewHolder(v: View): RecyclerView.ViewHolder(v){
    val title : TextView = v.findViewById(R.id.title)
}
