/*
 * Draws a horizontal divider below the rows of a RecyclerView, across its width minus left and
 * right padding. It decides which rows get one by adapter position, so it relies on the layout
 * BannedContactsAdapter builds: a header first, then contacts, then a footer.
 */
package com.cysabex.view.banned.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

class BannedContactDivider(
    context: Context,
    private val mDivider: Drawable = ContextCompat.getDrawable(
        context,
        R.drawable.divider_tip
    )!!
) : RecyclerView.ItemDecoration() {

    /**
     * Runs after the children are drawn, so each divider is painted over item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        // With no adapter attached nothing is drawn.
        val itemCount = parent.adapter?.itemCount ?: return

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            // Example: with itemCount 5 (header, three contacts, footer), only positions 1 and 2
            // get a divider. Position 3 is the last contact and position 4 is the footer.
            val index = parent.getChildAdapterPosition(child)

            // no divider after the header, the last contact or the footer
            if (index == 0
                || index == itemCount - 1
                || index == itemCount - 2
            ) continue

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(dividerLeft, top, dividerRight, bottom)
            mDivider.draw(c)
        }
    }

}
