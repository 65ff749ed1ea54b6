/*
 * Ignores every click, so a view given it reacts to nothing.
 */
package com.cysabex.view.chat

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
