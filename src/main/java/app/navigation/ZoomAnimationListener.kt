/*
 * Turns each animated value into a zoomBy call on the owner's camera around the owner's center.
 * The factor is 1 plus the value when reverse is set, and 1 minus the value otherwise.
 */
package app.navigation

import android.animation.ValueAnimator

class ZoomAnimationListener(
    val reverse: Boolean,
    val owner: ZoomAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float
        val zoomFactor = if (reverse) 1.0 + v.toDouble() else 1.0 - v.toDouble()
        // The owner's center must be set before the animation runs, or the non-null assertion
        // throws on the first frame.
        owner.camera.zoomBy(zoomFactor, owner.center!!)
    }
}
