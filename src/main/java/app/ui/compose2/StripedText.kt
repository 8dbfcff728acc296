/*
 * Draws uppercase text on a band whose background repeats a stripe bitmap. The drawable is read
 * through the current context's resources and converted to a bitmap. It is then wrapped in a
 * repeating BitmapShader and exposed through a ShaderBrush, which is remembered across
 * recompositions. The brush paints a Row sized to its Text, so the stripes cover just the text
 * plus padding.
 */
package app.ui.compose2

import android.graphics.BitmapShader
import android.graphics.Shader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.R

@Composable
fun StripedText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    padding: Dp
) {
    Box {
        val context = LocalContext.current
        val resources = context.resources
        // The stripe drawable is tiled in both directions as the row background.
        val strippedBrush = remember {
            // The !! throws if the drawable cannot be loaded. toBitmap uses the drawable's
            // intrinsic size as the tile size.
            val stripePattern = ResourcesCompat.getDrawable(resources, R.drawable.ic_stripe_pattern, null)!!.let {
                BitmapShader(it.toBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
            object : ShaderBrush() {
                /**
                 * The same shader is returned for any size, so the stripes tile at bitmap size
                 * instead of stretching to the row.
                 */
                override fun createShader(size: Size): Shader {
                    return stripePattern
                }
            }
        }
        Row(
            modifier = Modifier.background(strippedBrush),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .padding(start = padding, top = 2.dp, end = padding, bottom = 2.dp),
                color = color,
                style = MaterialTheme.typography.button.copy(fontSize = fontSize)
            )
        }
    }
}
