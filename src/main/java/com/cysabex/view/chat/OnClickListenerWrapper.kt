package com.cysabex.view.chat

import android.view.View

/**
 * Adapts a View lambda to OnClickListener; a null view passes straight through.
 */
internal class OnClickListenerWrapper(private val function: (View) -> Unit) : View.OnClickListener {
    // the view is handed on unchecked
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        (function as (View?) -> Unit)(v)
    }
}
