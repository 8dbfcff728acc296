/*
 * Provides a standalone signature screen and two helpers that SignaturePad also uses: drawStrokes
 * paints strokes on a Compose canvas, and renderSignature turns the same point lists into an
 * Android bitmap. Strokes are lists of points in pad pixels, and both helpers draw with
 * STROKE_WIDTH, so the bitmap matches what the screen showed.
 */
package com.talsatro.ui.signature

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.R

/**
 * The width is in pixels for both the Compose Stroke and the Android Paint.
 */
private const val STROKE_WIDTH = 6f

/**
 * A full-screen signature pad under a "Signature" title, inside [padding]: the user draws with a
 * finger, Clear wipes the pad, and Submit hands the drawing to [onSign] as a bitmap of the pad's
 * size (white background, black strokes). Submit is enabled once something is drawn.
 */
@Composable
fun showTitledSignature(padding: PaddingValues, onSign: (Bitmap) -> Unit) {
    // Each stroke is the list of points one drag went through.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    val current = remember { mutableStateOf<List<Offset>>(emptyList()) }
    // This stays zero until first layout; Submit checks it because the bitmap is created at this
    // size.
    val padSize = remember { mutableStateOf(IntSize.Zero) }
    // The background comes before the padding, so the surface colour also fills the insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(padding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.signature_title), style = MaterialTheme.typography.h6)
        Canvas(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.White)
                .border(1.dp, Color.Gray)
                .onSizeChanged { padSize.value = it }
                .pointerInput(Unit) {
                    // A Unit key is enough here: strokes and current are never replaced, and Clear
                    // empties the list in place.
                    detectDragGestures(
                        onDragStart = { current.value = listOf(it) },
                        onDragEnd = {
                            strokes.add(current.value)
                            current.value = emptyList()
                        },
                        onDragCancel = { current.value = emptyList() },
                    ) { change, _ ->
                        current.value = current.value + change.position
                    }
                },
        ) {
            drawStrokes(strokes + listOf(current.value))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.End),
        ) {
            // Only finished strokes are removed; clearing the state list redraws the canvas and
            // disables Submit.
            OutlinedButton(onClick = { strokes.clear() }) {
                Text(stringResource(R.string.action_clear))
            }
            // The bitmap is rendered at click time from the finished strokes only.
            Button(
                enabled = strokes.isNotEmpty() && padSize.value != IntSize.Zero,
                onClick = { onSign(renderSignature(strokes, padSize.value)) },
            ) {
                Text(stringResource(R.string.action_submit))
            }
        }
    }
}

/** Draws the strokes on a white bitmap of the pad's size. */
/** Draws each stroke as a black line through its points, as the pads show it while signing. */
internal fun DrawScope.drawStrokes(strokes: List<List<Offset>>) {
    for (stroke in strokes) {
        // This check is needed because the list passed in ends with the current stroke, which is
        // empty between drags, and stroke[0] would throw on it.
        if (stroke.isEmpty()) continue
        // A fresh Path for each stroke keeps separate strokes from being joined by a line.
        val path = Path()
        path.moveTo(stroke[0].x, stroke[0].y)
        for (point in stroke.drop(1)) path.lineTo(point.x, point.y)
        drawPath(path, Color.Black, style = Stroke(width = STROKE_WIDTH))
    }
}

/**
 * Bitmap.createBitmap rejects a zero width or height, so both pads call this only once padSize is
 * not IntSize.Zero. Because the bitmap has the pad's size, the points map to bitmap pixels one to
 * one.
 */
internal fun renderSignature(strokes: List<List<Offset>>, size: IntSize): Bitmap {
    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    // A new ARGB_8888 bitmap starts transparent, so it is filled white before drawing.
    canvas.drawColor(android.graphics.Color.WHITE)
    val paint = Paint().apply {
        color = android.graphics.Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
        isAntiAlias = true
    }
    for (stroke in strokes) {
        val path = android.graphics.Path()
        // An empty stroke leaves the path empty, so it draws nothing instead of throwing.
        stroke.firstOrNull()?.let { path.moveTo(it.x, it.y) }
        for (point in stroke.drop(1)) path.lineTo(point.x, point.y)
        canvas.drawPath(path, paint)
    }
    return bitmap
}
