/*
 * Holds a measure spec of size zero with mode UNSPECIFIED, for measuring a View without
 * constraints.
 */
package app.ui.compose2

import android.view.View

object MeasureSpecs {
    val UNSPECIFIED_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
}
