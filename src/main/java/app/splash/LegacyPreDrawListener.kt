/*
 * Cancels every frame while owner.gate.isReady() returns true. The first frame where it returns
 * false removes this listener and lets the draw proceed.
 */
package app.splash

import android.view.View
import android.view.ViewTreeObserver

class LegacyPreDrawListener(
    private val owner: LegacySplashScreenHelper,
    private val view: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (owner.gate.isReady()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
