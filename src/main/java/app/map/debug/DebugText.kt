package app.map.debug

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.map.state.GeoLatLng
import app.map3.MarkerComposables
import app.map3.MarkerState

/**
 * A debug label on the HERE map under [position]: its coordinates as text, in [textColor] on
 * [backgroundColor] (debug builds show it at the terminal).
 */
@Composable
fun showText(position: GeoLatLng, textColor: Color, backgroundColor: Color) {
    val text = "%.5f, %.5f".format(position.lat, position.lng)
    val bitmap = remember(text, textColor, backgroundColor) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = textColor.toArgb(); textSize = 28f }
        val width = paint.measureText(text).toInt() + 16
        Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            canvas.drawColor(backgroundColor.toArgb())
            canvas.drawText(text, 8f, 30f, paint)
        }
    }
    val state = remember { MarkerState(position) }
    state.position = position
    MarkerComposables.MarkerComposable(state, bitmap, anchorX = 0.5, anchorY = 0.0)
}
