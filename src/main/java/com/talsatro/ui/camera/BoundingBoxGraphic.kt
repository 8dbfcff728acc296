/*
 * Draws one ML Kit barcode onto a GraphicOverlay. The barcode's bounding box is mapped from image
 * coordinates to view coordinates using the overlay's scale factor, offsets and flip flag, then
 * outlined in white. A white label strip above the box holds the barcode's display value in black
 * text.
 */
package com.talsatro.ui.camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.math.max
import kotlin.math.min

class BoundingBoxGraphic constructor(
    graphicOverlay: GraphicOverlay,
    private val graphicItem: Barcode
) :
    GraphicOverlay.Graphic(graphicOverlay) {

    private val boxPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4.0f
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = 54.0f
    }

    private val labelBackgroundPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(graphicItem.boundingBox)

        // Map the box from image coordinates to view coordinates, mirrored when the image is flipped
        val left = if (overlay.isImageFlipped) {
            overlay.width - (rect.left * overlay.scaleFactor - overlay.postScaleWidthOffset)
        } else {
            rect.left * overlay.scaleFactor - overlay.postScaleWidthOffset
        }
        val right = if (overlay.isImageFlipped) {
            overlay.width - (rect.right * overlay.scaleFactor - overlay.postScaleWidthOffset)
        } else {
            rect.right * overlay.scaleFactor - overlay.postScaleWidthOffset
        }
        // Mirroring swaps the two sides, so min and max put them back in order; e.g. with width
        // 1000, scale 2 and no offset, left 100 and right 200 map to 800 and 600, giving left 600
        // and right 800.
        rect.left = min(left, right)
        rect.right = max(left, right)
        rect.top = rect.top * overlay.scaleFactor - overlay.postScaleHeightOffset
        rect.bottom = rect.bottom * overlay.scaleFactor - overlay.postScaleHeightOffset
        canvas.drawRect(rect, boxPaint)

        val drawableBarcode = graphicItem
        // displayValue is asserted non-null, so a barcode without one throws here.
        val label = drawableBarcode.displayValue!!
        val textWidth = textPaint.measureText(label)
        // The strip is 8 pixels taller than the text size (62 with the 54 set above) and sits
        // wholly above the box top.
        val labelHeight = textPaint.textSize + 8
        canvas.drawRect(
            /* left = */ rect.left - boxPaint.strokeWidth,
            /* top = */ rect.top - labelHeight,
            /* right = */ rect.left + textWidth + (2 * 4),
            /* bottom = */ rect.top,
            /* paint = */ labelBackgroundPaint
        )

        canvas.drawText(
            /* text = */ drawableBarcode.displayValue!!,
            /* x = */ rect.left,
            /* y = */ rect.top - 4f,
            /* paint = */ textPaint
        )
    }
}
