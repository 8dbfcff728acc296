/*
 * Draws a signature with the finger and, after each finished stroke, renders every stroke so far
 * into bitmapState through renderSignature. All drawing state is remembered under clearCount, so a
 * new count empties the pad.
 */
package com.talsatro.ui.signature

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * The drawing area of the signature panel (app.ui.compose.SignatureSurface): each finished stroke
 * puts the drawing so far in [bitmapState] (white background, black strokes, the pad's size);
 * a new [clearCount] starts an empty pad.
 */
@Composable
fun SignaturePad(bitmapState: MutableState<Bitmap?>, clearCount: MutableIntState) {
    // A changed clearCount yields a new empty list, which is how clearing works.
    val strokes = remember(clearCount.intValue) { mutableStateListOf<List<Offset>>() }
    val current = remember(clearCount.intValue) { mutableStateOf<List<Offset>>(emptyList()) }
    val padSize = remember { mutableStateOf(IntSize.Zero) }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .border(1.dp, Color.Gray)
            .onSizeChanged { padSize.value = it }
            .pointerInput(clearCount.intValue) {
                // The detector is keyed on clearCount too, so once restarted it writes into the
                // new lists, not the discarded ones.
                detectDragGestures(
                    onDragStart = { current.value = listOf(it) },
                    onDragEnd = {
                        strokes.add(current.value)
                        current.value = emptyList()
                        if (padSize.value != IntSize.Zero) {
                            // This waits until the pad is measured, since a zero-sized bitmap
                            // cannot be created.
                            bitmapState.value = renderSignature(strokes, padSize.value)
                        }
                    },
                    onDragCancel = { current.value = emptyList() },
                ) { change, _ ->
                    current.value = current.value + change.position
                }
            },
    ) {
        // The stroke in progress is drawn too, so the line follows the finger; each move assigns a
        // new list to current, which triggers the redraw.
        drawStrokes(strokes + listOf(current.value))
    }
}
