/*
 * Draws a divider under each visible row of the list except the first row and the last two. Each
 * row's divider spans the list width inside its padding.
 */
package com.cysabex.view.language.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.R

class LanguageDivider(context: Context,
                                           private val mDivider: Drawable= ContextCompat.getDrawable(context, R.drawable.divider_tip)!!) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter = parent.adapter ?: return
        val count = adapter.itemCount

        val childCount = parent.childCount
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i) ?: continue

            // No divider after the header and the last two items
            val itemPosition = parent.getChildAdapterPosition(child)
            // For example, with five items (header, three languages, footer), positions 0, 3 and 4
            // are skipped, so only rows 1 and 2 get a divider.
            if ((itemPosition == 0) || (itemPosition == count - 1)
                    || (itemPosition == count - 2)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the row's bottom margin. No item offsets reserve space for
            // it, so it is painted over whatever is drawn beneath.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }
}
