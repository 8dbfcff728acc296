package ui

import android.content.Context
import android.util.DisplayMetrics

/** Converts density-independent pixels to screen pixels for the marker bitmaps. */
class DpConverter(private val context: Context) {
    val displayMetrics: DisplayMetrics get() = context.resources.displayMetrics
    fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
}
