/*
 * Draws text onto bitmaps. stampText copies an image and draws text across its center, black or
 * white depending on the brightness of the middle pixel. renderText draws on a copy of a given
 * bitmap, or on a new transparent one sized to the text, with an optional outline drawn first.
 */
package app.api2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.graphics.ColorUtils

internal fun Bitmap.stampText(
    text: String,
    textSize: Float,
    align: VerticalAlign = VerticalAlign.CENTER_VERTICAL
): Bitmap {

    // The bold face is looked up by family name on every call.
    val typeface = Typeface.create("montserrat", Typeface.BOLD)
    // The copy is mutable so a canvas can draw on it, and the receiver stays unchanged.
    val result = copy(Bitmap.Config.ARGB_8888, true)
    // An empty bitmap has no middle pixel, so white is assumed, which then selects black text.
    val midPixel = result?.takeUnless { it.width == 0 || it.height == 0 } ?.getPixel(
        result.width / 2, result.height/2
    ) ?: Color.WHITE

    val paint = Paint().apply {
        style = Paint.Style.FILL
        // Luminance above 0.5 means a light background, so the text is black; otherwise it is
        // white. E.g. mid gray 0x808080 has luminance about 0.22 and gets white text.
        color = if(ColorUtils.calculateLuminance(midPixel) > 0.5) Color.BLACK else Color.WHITE
        isAntiAlias = true
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
    }

    val canvas = Canvas(result)
    // Subtracting half of descent plus ascent centers the glyphs vertically on the target line,
    // which sits at the height divided by align.amount.
    canvas.drawText(text,
        result.width / 2f,
        (result.height / align.amount).toFloat() - ((paint.descent() + paint.ascent()) / 2),
        paint)

    return result
}

fun Context.renderText(
    src: Bitmap?,
    text: String,
    textSize: Float,
    textColor: Int,
    typeface: Typeface = Typeface.create("montserrat", Typeface.BOLD),
    strokeText: Boolean = false,
    strokeColor: Int? = null
): Bitmap {

    val paint = Paint().apply {
        style = Paint.Style.FILL
        // textColor, like strokeColor, is a color resource id resolved through the context, not a
        // color value.
        color = getColor(textColor)
        isAntiAlias = true
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
    }

    // Without a source, the new bitmap is the measured text width plus 5 pixels wide and textSize
    // pixels tall; e.g. text measuring 80.6 px at size 30 gives an 85 by 30 bitmap.
    val result = if(src == null) {
        val dataWidth = paint.measureText(text)
        val formatDataWidth = dataWidth.toInt()
        Bitmap.createBitmap(formatDataWidth + 5, textSize.toInt(), Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
        }
    } else src.copy(Bitmap.Config.ARGB_8888, true)

    val canvas = Canvas(result).apply {
        val centerX = result.width / 2f
        val centerY = (result.height / 2f) - ((paint.descent() + paint.ascent()) / 2)
        // The outline is drawn only when both strokeText and strokeColor are set. It is drawn
        // before the fill, so the fill covers the inner half of the 4 px stroke.
        if(strokeText && strokeColor != null) {
            drawText(text, centerX, centerY, Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 4f
                color = getColor(strokeColor)
                isAntiAlias = true
                this.typeface = typeface
                textAlign = Paint.Align.CENTER
                this.textSize = textSize
            })
        }
        drawText(text, centerX, centerY, paint)
    }

    return result
}
