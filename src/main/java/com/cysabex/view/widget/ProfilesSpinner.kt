/*
 * A spinner that blocks selection of one chosen position and reports the attempt to a listener
 * instead. Both setSelection overloads run the same check, so neither call path can select that
 * position.
 */
package com.cysabex.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

class ProfilesSpinner : AppCompatSpinner {
    /**
     * -1 matches no real adapter item, so by default no item is blocked.
     */
    private var ignoredPosition: Int = -1
    private var onIgnoredPositionSelectedListener: OnIgnoredPositionSelectedListener? = null

    interface OnIgnoredPositionSelectedListener {
        fun onIgnoredPositionSelected()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * No range check is made, so a position past the adapter's end simply never matches.
     */
    fun setIgnoredPosition(position: Int) {
        ignoredPosition = position
    }

    fun setIgnoredPositionListener(listener: OnIgnoredPositionSelectedListener) {
        onIgnoredPositionSelectedListener = listener
    }

    /**
     * Example: with ignoredPosition 3, setSelection(3) keeps the current item and fires the
     * listener, while setSelection(2) selects item 2. With no listener set, the blocked call does
     * nothing.
     */
    override fun setSelection(position: Int, animate: Boolean) {
        if (position == ignoredPosition) {
            onIgnoredPositionSelectedListener?.onIgnoredPositionSelected()
        } else {
            super.setSelection(position, animate)
        }
    }

    override fun setSelection(position: Int) {
        if (position == ignoredPosition) {
            onIgnoredPositionSelectedListener?.onIgnoredPositionSelected()
        } else {
            super.setSelection(position)
        }
    }
}
