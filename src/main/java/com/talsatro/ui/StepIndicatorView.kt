/*
 * Draws a horizontal bar split into equal segments with a fixed gap between them; segments up to
 * the current step use the progress colour and the rest are white. Setting currentProgress stores
 * a (current, total) pair and invalidates the view, so onDraw works out the geometry again from
 * the current size.
 */
package com.talsatro.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.R

class StepIndicatorView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * A 3dp gap turned into whole pixels by truncation, so a density of 2.75 gives 8.
     */
    private val segmentSpacing = (3 * context.resources.displayMetrics.density).toInt()

    private val filledPaint = Paint().apply {
        color = context.getColor(R.color.progress_blue)
    }
    private val emptyPaint = Paint().apply {
        color = context.getColor(R.color.white)
    }

    var currentProgress = Pair(0, 0)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val (current, total) = currentProgress
        if (height != 0 && width != 0 && total != 0) {
            val h = height.toFloat()
            val w = width.toFloat()
            val t = total.toFloat()
            val s = segmentSpacing.toFloat()
            when {
                (total == 1) -> {
                    // 100% wide if 1
                    canvas.drawRect(0f, 0f, w, h, filledPaint)
                }
                else -> {
                    val totalSpacing = s
                    // For example, width 300, total 4 and gap 8 give (300 - 24) / 4 = 69 per
                    // segment, starting at 0, 77, 154 and 231.
                    val availableWidth = (w - (t - 1) * totalSpacing)
                    val segmentWidth = availableWidth / t
                    for (i in 0 until total) {

                        val previousEdge = (i * segmentWidth) + (i * totalSpacing)
                        val nextEdge = previousEdge + segmentWidth
                        // current is zero-based and inclusive, so current 1 fills segments 0 and
                        // 1.
                        val paint = if (i <= current) {
                            filledPaint
                        } else {
                            emptyPaint
                        }
                        canvas.drawRect(previousEdge, 0f, nextEdge, h, paint)
                    }
                }
            }
        }
    }
}
