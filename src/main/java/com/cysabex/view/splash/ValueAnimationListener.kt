/*
 * Moves a view along a path while a ValueAnimator runs. Each frame's Float animated value is read
 * as a distance along the PathMeasure, and the point at that distance becomes the view's
 * translation, written through a reused two-element buffer.
 */
package com.cysabex.view.splash

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View

class ValueAnimationListener(
    private val view: View,
    private val pathMeasure: PathMeasure
) :
    ValueAnimator.AnimatorUpdateListener {

    private val coordinates: FloatArray = FloatArray(2)

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        animation?.let { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float

            pathMeasure.getPosTan(progress, coordinates, null)

            view.translationX = coordinates[0]
            view.translationY = coordinates[1]
        }
    }
}
