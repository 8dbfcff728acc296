/*
 * Legacy splash variant that only switches to the post-splash theme and, below Android 13,
 * installs a hierarchy-change listener on the decor view. attachGate replaces any earlier pre-draw
 * listener before adding a new one.
 */
package app.splash

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import K6.SplashGate
import com.talsatro.ui.route.AbsRouteActivity

class LegacySplashScreenHelper(activity: AbsRouteActivity) : SplashScreenHelper(activity) {
    private var preDrawListener: LegacyPreDrawListener? = null
    private val hierarchyListener = SplashHierarchyListener(this, activity)


    override fun applySplashTheme() {
        activity.apply {
            val theme: Resources.Theme = activity.theme

            // Takes a fresh TypedValue, because this variant resolves no splash icon attributes
            // first.
            applyPostSplashTheme(theme, TypedValue())

            // The hierarchy listener is installed only below API 33 (TIRAMISU).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                (this.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
            }
        }
    }

    override fun attachGate(gate: SplashGate) {
        this.gate = gate
        val contentView = activity.findViewById<View>(android.R.id.content)
        val observer: ViewTreeObserver = contentView.viewTreeObserver

        preDrawListener?.let {
            // Calls on a ViewTreeObserver that is no longer alive throw, so removal is skipped in
            // that case.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(it)
            }

        }

        val newListener = LegacyPreDrawListener(this, contentView)
        preDrawListener = newListener

        observer.addOnPreDrawListener(newListener)

    }
}
