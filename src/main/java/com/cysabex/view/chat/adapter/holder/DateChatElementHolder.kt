/*
 * Caches the date label of a separator row. Creation throws if `dateTv` is missing or not a
 * `TextView`.
 */
package com.cysabex.view.chat.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class DateChatElementHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dateTextView = itemView.findViewById<View>(R.id.dateTv) as TextView
}
