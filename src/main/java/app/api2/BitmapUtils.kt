/*
 * Builds and recolors bitmaps. One helper encodes a bitmap as Base64 PNG text. One rasterizes a
 * drawable resource at an optional height and rotation. One redraws an image in a single tint
 * color and can paint a second image over it in its own color. None of them share state; each
 * works only on its inputs.
 */
package app.api2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * PNG is lossless, so the quality value 100 does not change the output. The compressed bytes are
 * then Base64-encoded with the default flags, which break the text into lines.
 */
fun Bitmap.toBase64Png() = ByteArrayOutputStream()
        .let { stream -> compress(Bitmap.CompressFormat.PNG, 100, stream)
            .let { stream.toByteArray() }
            .let { Base64.encodeToString(it, Base64.DEFAULT) } }


fun Context.createVectorBitmap(resId: Int, size: Int? = null, rotation: Float? = null): Bitmap {
    val vector = getDrawable(resId) ?: throw Exception("Error creating vector")
    val height = size ?: vector.intrinsicHeight
    // A given size becomes the height, and the width keeps the drawable's aspect ratio; e.g. a
    // 24x48 drawable at size 96 gives 24/48*96 = 48 wide. Without a size, both intrinsic
    // dimensions are used.
    val width = size?.let {
        (vector.intrinsicWidth.toFloat() / vector.intrinsicHeight.toFloat() * size).toInt()
    } ?: vector.intrinsicWidth
    vector.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    vector.draw(canvas)
    return if (rotation != null) {
        val matrix = Matrix()
        matrix.setRotate(rotation)
        // The rotated image is a new bitmap whose bounds fit the turned picture, so the unrotated
        // one is recycled and must not be touched afterwards.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()
        rotated
    } else bitmap
}

fun tintOverlay(src: Bitmap, tint: Int, overlay: Bitmap?, overlayColor: Int?): Bitmap {

    val paint = Paint()
    // SRC_IN keeps each source pixel's alpha and replaces its color with the tint, so only the
    // shape of src survives.
    paint.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
    val result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(src, 0f, 0f, paint)
    // The overlay is drawn only when overlayColor is set, and then overlay must be non-null or the
    // call throws. It is tinted the same way and drawn at the origin over the result.
    if(overlayColor != null) {
        val overlayPaint = Paint()
        overlayPaint.colorFilter = PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(overlay!!, 0f, 0f, overlayPaint)
    }
    return result
}
