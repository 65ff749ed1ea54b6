/*
 * Binds one custom tip row, made of a radio button, an expandable layout, an amount field and
 * increase and decrease buttons. Pressing either button clears the field's focus and calls
 * onStartTrackingTouch with the field and a direction flag, true for increase and false for
 * decrease. Releasing or cancelling calls onStopTrackingTouch, so the owner can repeat the step
 * while the button is held. Every edit to the field is passed on at once as a raw string.
 */
package com.cysabex.view.tip.adapter.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R

import net.cachapa.expandablelayout.ExpandableLayout

class CustomTipItemViewHolder(itemView: View,
                              onStopTrackingTouch: () -> Unit,
                              onStartTrackingTouch: (EditText, Boolean) -> Unit,
                              private val selectedAmountListener:  (String) -> Unit): RecyclerView.ViewHolder(itemView) {

    val customTipCheckbox: RadioButton
    val customTipEditText : EditText = itemView.findViewById(R.id.customTipEditText)
    val customTipExpandableLayout : ExpandableLayout
    private var customAmount = 0
    private val customTipDecreaseAmount : ImageButton
    private val customTipIncreaseAmount : ImageButton

    /**
     * Returning true on ACTION_DOWN keeps the later UP or CANCEL events of the same gesture coming
     * to this listener. Without it, onStopTrackingTouch would never run.
     */
    private val increaseAmountListener : View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Clearing focus first keeps a keyboard edit from competing with the stepped value.
            customTipEditText.clearFocus()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed= true
                    onStartTrackingTouch(customTipEditText,true)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    onStopTrackingTouch()
                    // Returning false lets the button's own touch handling also see the release.
                    return false
                }
            }
            return false
        }
    }

    /**
     * Mirrors increaseAmountListener. The only difference is the false flag, which marks a
     * decrease.
     */
    private val decreaseAmountListener : View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            customTipEditText.clearFocus()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed= true
                    onStartTrackingTouch(customTipEditText,false)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    onStopTrackingTouch()
                    return false
                }
            }
            return false
        }
    }

    init {
        customTipCheckbox = itemView.findViewById(R.id.customTipRadioButton)
        customTipExpandableLayout = itemView.findViewById(R.id.customTipExpandableLayout)
        customTipIncreaseAmount = itemView.findViewById(R.id.increaseTipIv)
        customTipDecreaseAmount = itemView.findViewById(R.id.decreaseTipIv)

        customTipEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on every character change, including an empty string when the field is
            // cleared. No parsing or range check happens here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selectedAmountListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        customTipIncreaseAmount.setOnTouchListener(increaseAmountListener)
        customTipDecreaseAmount.setOnTouchListener(decreaseAmountListener)
    }



}
