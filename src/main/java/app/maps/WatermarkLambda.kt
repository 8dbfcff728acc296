/*
 * Kind 0 sets the bottom margin of the view tagged GoogleWatermark, found under R.id.content, to
 * the given value. Kind 1 reports text under MetricKey.TOTAL_PACKAGES. Any other kind calls a
 * no-argument action and ignores the DialogState it receives.
 */
package app.maps

import android.view.View
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import app.mydrive.MetricKey
import app.resources.R
import app.ui.compose2.DialogState

class WatermarkLambda(val action: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val intValue = value as Int?
            val activity = action as ComponentActivity?
            val view = activity?.findViewById<View>(R.id.content)
            val watermark = view?.findViewWithTag<View>("GoogleWatermark")
            // If the activity, the content view or the tagged view is missing, the call does
            // nothing.
            if (watermark != null) {
                // The params must be RelativeLayout params or the cast throws. Only the bottom
                // margin changes, and a null value throws at !!.
                val layoutParams = watermark.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, intValue!!,
                )
                // Setting the params back makes the view request a new layout with the changed
                // margin.
                watermark.setLayoutParams(layoutParams)
                Unit
            } else {
                Unit
            }
        }
        1 -> {
            val text = value as String
            val key = MetricKey.TOTAL_PACKAGES
            val onValueChange = action
            (onValueChange as (Any?, Any?) -> Any?).invoke(key, text)
            Unit
        }
        else -> {
            val dialogState = value as DialogState
            val positiveAction = action as () -> Any?
            positiveAction.invoke()
            Unit
        }
    }
}
