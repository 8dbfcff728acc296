/*
 * Sets the paint's fill or stroke style from style. A style equal to g_2.a selects fill. An h_2
 * selects stroke and supplies the width, miter limit, join code and cap code. Any other style
 * leaves the paint unchanged.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import g1.e_2
import g1.g_2
import g1.h_2

class StrokeStyleSpan(val style: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        val paint = tp
        if (style == g_2.a) {
            paint.style = Paint.Style.FILL
            return
        }
        if (style is h_2) {
            paint.style = Paint.Style.STROKE
            val stroke = style
            paint.strokeWidth = (stroke as h_2).a
            paint.strokeMiter = (stroke as h_2).b
            // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code falls back
            // to miter; cap codes work the same way and fall back to butt.
            paint.strokeJoin = (when (stroke.d) {
                0 -> Paint.Join.MITER
                1 -> Paint.Join.ROUND
                2 -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            })
            paint.strokeCap = (when ((stroke as h_2).c) {
                0 -> Paint.Cap.BUTT
                1 -> Paint.Cap.ROUND
                2 -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            })
            paint.pathEffect = null
        }
    }
}
