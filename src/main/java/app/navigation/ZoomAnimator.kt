/*
 * Runs a 500 ms eased zoom on a MapCamera. The animated value falls from 0.1 to 0, and
 * ZoomAnimationListener applies each frame around center. With out set, the frames give factors
 * from 1.1 easing down to 1.0.
 */
package app.navigation

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapCamera

class ZoomAnimator(val camera: MapCamera) {
    var center: Point2D? = null
    var animator: ValueAnimator? = null

    fun animateZoom(out: Boolean) {
        // Cancels a running zoom so that two animators never zoom the camera at the same time.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0.1f, 0.0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // The out flag becomes the listener's reverse flag; center must already be set.
            addUpdateListener(ZoomAnimationListener(out, this@ZoomAnimator))
            duration = 500L
            start()
        }
    }
}
