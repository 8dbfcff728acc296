/*
 * Reserves a leading margin for text lines, computed once at construction from the indent values,
 * and handles drawing only on the line where the span starts.
 */
package app.text2

import Ec.b_2
import Y1.c_2
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import g1.g_2
import kotlin.math.abs

class IndentSpan(
    val headerIndent: Float,
    val bulletIndent: Float,
    extraIndent: Float,
    val bulletThickness: c_2,
    bulletDrawExtent: Float
) : LeadingMarginSpan {

    private val headerIndentPx: Int = b_2.b(
        headerIndent + extraIndent)
    /**
     * For example, if b_2.b(bulletDrawExtent) gives 10 and headerIndentPx is 24, leadingMargin is
     * -14 and getLeadingMargin returns 14; a difference of zero or more gives a margin of 0.
     */
    private val leadingMargin: Int = b_2.b(
        bulletDrawExtent) - headerIndentPx

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseLine: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (c == null) {
            return
        }
        val yPosition = (top + bottom) / 2.0f
        val xPosition = x - headerIndentPx
        // The cast requires text to be Spanned, otherwise ClassCastException is thrown; only the
        // line where this span begins, with a paint supplied, enters this block.
        if ((text as Spanned).getSpanStart(this) == start && p != null) {
            p.style
            // the draw style is always null here, so this never matches
            if (null == g_2.a) {
                p.style = Paint.Style.FILL
            }
            val alpha = 0.0f
            // alpha is the constant 0.0, which is never NaN, so this branch always runs and sets
            // the paint alpha to 0.
            if (!alpha.isNaN()) {
                p.alpha
                p.alpha = Math.rint(alpha.toDouble()).toFloat().toInt()
            }
            // the bullet drawing path always ends in a NullPointerException
            throw NullPointerException()
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (leadingMargin >= 0) 0 else abs(leadingMargin)
    }
}
