/*
 * Turns an EditText into a numeric PIN box. initializeView reads the length from
 * android:maxLength, caps the text with a LengthFilter, sets a numeric password input type and
 * hides the cursor, long click and background. onMeasure asks for room for every slot, onDraw
 * replaces the normal text drawing with lines and dots, onSelectionChanged keeps the caret at the
 * end, and onTextChanged calls the listener once the field is full. focus opens the soft keyboard
 * for the field.
 */
package com.cysabex.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

import com.cysabex.R

/**
 * PIN field: one slot per digit (android:maxLength, 4 by default), a line under each slot and a
 * dot for each digit typed. The digits themselves are never drawn.
 */
class PinEntryEditText : AppCompatEditText {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    private var numChars = DEFAULT_NUM_CHARS
    private var onPinEnteredListener: OnPinEnteredListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var slotWidth = 0f
    private var slotSpacing = 0f
    private var lineStroke = 0f
    private var dotRadius = 0f

    constructor(context: Context) : super(context) {
        initializeView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initializeView(attrs)
    }

    private fun initializeView(attrs: AttributeSet?) {
        // Only the attribute in the android namespace is read; no attrs or no such attribute gives
        // 4.
        numChars = attrs?.getAttributeIntValue(ANDROID_NAMESPACE, "maxLength", DEFAULT_NUM_CHARS)
            ?: DEFAULT_NUM_CHARS
        // Assigning filters replaces any filters set in XML, so the field never takes more than
        // numChars digits.
        filters = arrayOf(InputFilter.LengthFilter(numChars))
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        isCursorVisible = false
        isLongClickable = false
        background = null

        slotWidth = resources.getDimension(R.dimen.pin_entry_slot_width)
        slotSpacing = resources.getDimension(R.dimen.pin_entry_slot_spacing)
        lineStroke = resources.getDimension(R.dimen.pin_entry_line_stroke)
        dotRadius = resources.getDimension(R.dimen.pin_entry_dot_radius)
    }

    /**
     * Called once numChars digits are in the field.
     */
    fun setOnPinEnteredListener(listener: OnPinEnteredListener) {
        onPinEnteredListener = listener
    }

    /**
     * Takes the focus with the caret after the last digit and opens the soft keyboard.
     */
    fun focus() {
        requestFocus()
        setSelection(length())
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, 0)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Posted, so the text watchers added by the screen have seen the last digit first. Runs
        // during the super constructor too, before the listener can be set.
        if (text != null && text.length == numChars && onPinEnteredListener != null) {
            // The length is checked again when the posted block runs, because a digit may have
            // been removed in between.
            post {
                val entered = getText()
                if (entered != null && entered.length == numChars) {
                    onPinEnteredListener?.onPinEntered(entered)
                }
            }
        }
    }

    /**
     * Digits are typed and cleared only at the end.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            // setSelection calls this method again with the end, and that call reaches super, so a
            // tap anywhere leaves the caret at the end.
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, 4 slots of 40 px with 16 px spacing need 4*40 + 3*16 = 208 px plus padding.
        // The height fits one dot diameter plus three line strokes.
        val width = paddingLeft + paddingRight + numChars * slotWidth + (numChars - 1) * slotSpacing
        val height = paddingTop + paddingBottom + 2 * dotRadius + 3 * lineStroke
        // The larger of the normal text size and the slot size goes to resolveSize, which still
        // obeys an exact or at-most size from the parent.
        setMeasuredDimension(
            View.resolveSize(maxOf(measuredWidth, width.toInt()), widthMeasureSpec),
            View.resolveSize(maxOf(measuredHeight, height.toInt()), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.translate(scrollX.toFloat(), scrollY.toFloat()) // the canvas comes moved by the text's scroll
        val available = (width - paddingLeft - paddingRight).toFloat()
        // When the width is short, the slots shrink so that all of them plus the spacing fit;
        // otherwise each slot keeps slotWidth.
        val slot = minOf(slotWidth, (available - (numChars - 1) * slotSpacing) / numChars)
        // The leftover width is split on both sides to centre the row. For example, 300 available
        // with 208 used starts at paddingLeft + 46.
        var left = paddingLeft + (available - numChars * slot - (numChars - 1) * slotSpacing) / 2
        // Half the stroke is taken off so the line lies fully above the bottom padding.
        val lineY = height - paddingBottom - lineStroke / 2
        // Dots are centred between the top padding and the line.
        val dotY = (paddingTop + lineY) / 2
        val typed = text?.length ?: 0

        paint.strokeWidth = lineStroke
        for (i in 0 until numChars) {
            // Typed slots use the text colour and empty slots the hint colour.
            paint.color = if (i < typed) currentTextColor else currentHintTextColor
            canvas.drawLine(left, lineY, left + slot, lineY, paint)
            if (i < typed) {
                // The dot radius is capped at half the slot, so a dot never grows wider than its
                // slot.
                canvas.drawCircle(left + slot / 2, dotY, minOf(dotRadius, slot / 2), paint)
            }
            left += slot + slotSpacing
        }
    }

    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_NUM_CHARS = 4
    }
}
