/*
 * Applies splash theme attributes to the activity and makes the first draw of its content view
 * wait on a gate. applySplashTheme resolves the splash attributes in order through one shared
 * TypedValue, then switches to the post-splash theme. attachGate stores the gate and adds a
 * pre-draw listener that reads it.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import P4.Y_2
import com.talsatro.R
import com.talsatro.ui.route.AbsRouteActivity
import F3.DefaultSplashGate
import K6.SplashGate

open class SplashScreenHelper(val activity: AbsRouteActivity) {

    open var gate: SplashCondition = DefaultSplashGate()


    open fun applySplashTheme() {

        val typedValue = TypedValue()
        activity.apply {
            val theme: Resources.Theme = activity.theme
            theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
            val animIconValid =
                theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)
            // Y_2.f receives the animated icon's resource id only when that attribute resolved.
            if (animIconValid) Y_2.f(activity, typedValue.resourceId)
            theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

            applyPostSplashTheme(theme, typedValue)
        }
    }

    open fun attachGate(gate: SplashGate) {
        this.gate = gate
        val content = activity.findViewById<View>(android.R.id.content)
        val listener = SplashPreDrawListener(this, content)
        // Unlike the legacy helper, this adds a new listener on every call and keeps any earlier
        // one.
        content.viewTreeObserver.addOnPreDrawListener(listener)
    }

    fun applyPostSplashTheme(
        theme: Resources.Theme,
        outValue: TypedValue
    ) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            val resId = outValue.resourceId
            // A resource id of 0 names no resource, so the theme is left unchanged.
            if (resId != 0) {
                activity.setTheme(resId)

            }
        }
    }
}
