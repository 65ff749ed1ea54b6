/*
 * Draws a badge over the button in onDraw: a filled circle at the top right of the measured
 * content area, with the count centred in white bold text. counter holds the number and badgeScale
 * the animation step. increase and decrease restart a 0-to-1 overshoot animation that scales the
 * badge in, while setCount jumps straight to scale 1. Every constructor calls initializeView,
 * which sets the paints and the radius from the sp and dp constants.
 */
package com.cysabex.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.OvershootInterpolator

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Floating action button with a round counter badge on its top right edge. The badge is hidden
 * while the count is 0 and shows "99+" above 99. A step of one (increase/decrease) pops the badge;
 * setCount changes it without animation.
 */
class CounterFab : FloatingActionButton {

    private var counter = 0
    /**
     * Stays at 1 when still. During a pop it runs up from 0 and briefly overshoots past 1.
     */
    private var badgeScale = 1f
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val contentRect = Rect()
    private val textBounds = Rect()
    private var badgeRadius = 0f
    /**
     * One animator is reused for every pop, and its update listener redraws each frame.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f)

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
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = Color.RED
        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, BADGE_TEXT_SIZE_SP, resources.displayMetrics)
        badgeRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, BADGE_RADIUS_DP, resources.displayMetrics)

        animator.duration = ANIMATION_DURATION_MS
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener {
            badgeScale = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * The number shown in the badge.
     */
    val count: Int
        get() = counter

    fun setCount(count: Int) {
        if (count == counter) {
            return
        }
        // A negative count is stored as 0, which hides the badge.
        counter = maxOf(count, 0)
        // A running pop is stopped so the new value is drawn at full size at once.
        animator.cancel()
        badgeScale = 1f
        invalidate()
    }

    fun increase() {
        // The count has no upper limit here; the text stops at 99+ while counter keeps counting.
        counter++
        animateBadge()
    }

    /**
     * Never goes below 0.
     */
    fun decrease() {
        if (counter == 0) {
            return
        }
        // Going from 1 to 0 hides the badge at once, because onDraw returns early for 0.
        counter--
        animateBadge()
    }

    fun setCirclePaintColor(color: Int) {
        circlePaint.color = color
        invalidate()
    }

    private fun animateBadge() {
        // cancel before start restarts the pop from scale 0 even while one is running.
        animator.cancel()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (counter == 0) {
            return
        }
        // The content rect leaves out the shadow padding around the visible button.
        getMeasuredContentRect(contentRect)
        // For example, 150 is drawn as 99+ and 7 as 7.
        val text = if (counter > MAX_COUNT) "$MAX_COUNT+" else counter.toString()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // The circle grows to fit wide text. It is at least badgeRadius, otherwise half the text
        // width plus a third of badgeRadius as a margin, and the result is scaled by the
        // animation.
        val radius = maxOf(badgeRadius, textBounds.width() / 2f + badgeRadius / 3) * badgeScale
        // The centre sits badgeRadius in from the top right corner, so a circle of exactly
        // badgeRadius touches the top and right edges and a wider one reaches past them.
        val centerX = contentRect.right - badgeRadius
        val centerY = contentRect.top + badgeRadius

        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        canvas.save()
        // Only the text is scaled through the canvas, because the circle already uses the scaled
        // radius.
        canvas.scale(badgeScale, badgeScale, centerX, centerY)
        // Adding half the text height to the centre lowers the baseline, so the digits sit roughly
        // centred vertically.
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2f, textPaint)
        canvas.restore()
    }

    companion object {
        private const val MAX_COUNT = 99
        private const val BADGE_RADIUS_DP = 10f
        private const val BADGE_TEXT_SIZE_SP = 11f
        private const val ANIMATION_DURATION_MS = 250L
    }
}
