/*
 * Lays children out in left-to-right lines, wrapping when the next child would pass the available
 * width, and bottom-aligns each line. onMeasure does all the placement work and stores it in
 * childLefts, childLines, lineTops and lineHeights; onLayout only reads those arrays, so it
 * depends on a measure having run first. A TextView advances the line only to where its last line
 * of text ends, not by its full width, so following children can share that last line.
 */
package com.cysabex.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import kotlin.math.ceil

/**
 * Message bubble body: lays its children out left to right and starts a new line when the next
 * child does not fit. A TextView counts only up to the end of its last line, so the views after
 * the message text (time, status) sit beside that last line when there is room, and below the
 * text otherwise. Children on one line are aligned to the line's bottom.
 */
class TextViewContainerFlowLayout : ViewGroup {

    /**
     * Horizontal gap in pixels between neighbours on one line, converted once from SPACING_DP with
     * the display density.
     */
    private var spacing = 0
    /**
     * Per child index: left offset inside the padding. GONE children keep 0 and are never placed.
     */
    private var childLefts = IntArray(0)
    /**
     * Per child index: the index into lineTops and lineHeights of the line the child sits on.
     */
    private var childLines = IntArray(0)
    /**
     * One entry per line, filled in order by onMeasure; lineTops holds each line's top offset
     * inside the padding.
     */
    private val lineTops = ArrayList<Int>()
    private val lineHeights = ArrayList<Int>()

    constructor(context: Context) : super(context) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initializeView()
    }

    private fun initializeView() {
        spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, SPACING_DP, resources.displayMetrics).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width nothing ever wraps, because the fit check can never fail
        // against Int.MAX_VALUE.
        val availableWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            Int.MAX_VALUE
        else
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        childLefts = IntArray(childCount)
        childLines = IntArray(childCount)
        lineTops.clear()
        lineHeights.clear()

        var x = 0
        var lineTop = 0
        var lineHeight = 0
        var contentWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            // The first child on a line starts at 0; later ones get the gap. For example, x = 100
            // and spacing = 4 give left = 104.
            var left = if (x == 0) 0 else x + spacing
            // The x > 0 test keeps a child wider than availableWidth on an empty line instead of
            // opening a new empty line for it.
            if (x > 0 && left + childWidth > availableWidth) {
                lineTops.add(lineTop)
                lineHeights.add(lineHeight)
                lineTop += lineHeight
                lineHeight = 0
                left = 0
            }
            childLefts[i] = left
            // Lines are appended only when they close, so the current line's index is the number
            // of closed lines.
            childLines[i] = lineTops.size
            lineHeight = maxOf(lineHeight, child.measuredHeight)
            contentWidth = maxOf(contentWidth, left + childWidth)
            // For a 200 px wide TextView whose last line ends at 120, x becomes left + 120, so a
            // 40 px label fits beside it when left + 120 + 4 + 40 <= availableWidth.
            x = left + if (child is TextView) lastLineEnd(child) else childWidth
        }
        // Closes the last line, so even with no visible children there is one line of height 0 and
        // every childLines entry has a match.
        lineTops.add(lineTop)
        lineHeights.add(lineHeight)

        val width = contentWidth + paddingLeft + paddingRight
        val height = lineTop + lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            View.resolveSize(maxOf(width, suggestedMinimumWidth), widthMeasureSpec),
            View.resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    /**
     * Where the text of the last line ends, measured from the view's left edge.
     */
    private fun lastLineEnd(textView: TextView): Int {
        // Before the TextView has a text layout there is no line width to read, so its full
        // measured width is used.
        val layout = textView.layout ?: return textView.measuredWidth
        if (layout.lineCount == 0) {
            return textView.measuredWidth
        }
        val lastLineWidth = ceil(layout.getLineWidth(layout.lineCount - 1)).toInt()
        // The text width is padded on both sides and capped at the view's measured width.
        return minOf(textView.measuredWidth,
                     textView.totalPaddingLeft + lastLineWidth + textView.totalPaddingRight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children added after the last measure have no entry in the arrays and are skipped
            // until the next measure.
            if (child.visibility == View.GONE || i >= childLefts.size) {
                continue
            }
            val line = childLines[i]
            val left = paddingLeft + childLefts[i]
            // Bottom alignment: for a line at top 0 and height 48, a child 20 px high gets top =
            // paddingTop + 28.
            val top = paddingTop + lineTops[line] + lineHeights[line] - child.measuredHeight
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    companion object {
        private const val SPACING_DP = 4f
    }
}
