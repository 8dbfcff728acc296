package ui

import android.content.Context

/** Converts density-independent pixels to screen pixels for the marker bitmaps. */
class DpConverter(private val context: Context) {
    fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
}
