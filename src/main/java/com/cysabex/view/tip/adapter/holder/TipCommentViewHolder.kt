/*
 * Binds the comment field of a tip or gift row to its callback once, when the holder is created,
 * so a reused holder keeps the same watcher for its whole life.
 */
package com.cysabex.view.tip.adapter.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

/**
 * Holder for the comment row of tips and gifts. It needs no binding: every change of the comment
 * reports the whole current text to commentListener.
 */
class TipCommentViewHolder(itemView: View, commentListener: (comment: String) -> Unit) : RecyclerView.ViewHolder(itemView) {

    val commentEt: EditText = itemView.findViewById(R.id.commentEt)

    init {
        commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher also fires when the text is set in code, not only when the user
                // types.
                commentListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
