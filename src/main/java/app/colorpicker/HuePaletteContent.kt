/*
 * Shows a row of shades of the currently selected colour. The colour is converted from RGB to hue,
 * saturation and lightness, then rebuilt at evenly spaced lightness values with its hue and
 * saturation kept. Each shade becomes a ColorSwatch, marked selected when it equals the builder's
 * selected option, and tapping it runs a ShadeSelectAction. The shades are recomputed from
 * selectedColor each time this content composes.
 */
package app.colorpicker

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.compose2.DialogBuilder
import app.ui.compose2.Dimens
import app.ui.compose2.isTablet
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HuePaletteContent(
    private val selectedColor: MutableIntState,
    private val builder: DialogBuilder
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(dialogScope: RowScope) {
        run {
            val current = selectedColor.intValue

            // Number of lightness steps for the current hue
            val count = if (isTablet()) 9 else 10

            val r = Color.red(current)
            val g = Color.green(current)
            val b = Color.blue(current)

            val rf = r / 255.0f
            val gf = g / 255.0f
            val bf = b / 255.0f

            val cMax = max(rf, max(gf, bf))
            val cMin = min(rf, min(gf, bf))
            val delta = cMax - cMin

            var h = 0f
            var s = 0f
            val l = (cMax + cMin) / 2.0f

            // Grey inputs (all channels equal) keep hue and saturation at 0. This also avoids
            // dividing by a zero delta, or by 1 - |2l - 1| = 0 when lightness is 0 or 1.
            if (cMax != cMin) {
                s = delta / (1.0f - abs(2.0f * l - 1.0f))

                if (cMax == rf) {
                    // Kotlin's % keeps the dividend's sign, so this can be negative: magenta (255,
                    // 0, 255) gives -1, which becomes -60 below and then 300 degrees.
                    h = (0.0f + (gf - bf) / delta) % 6.0f
                } else if (cMax == gf) {
                    h = 0.0f + (bf - rf) / delta + 2.0f
                } else {
                    h = 0.0f + (rf - gf) / delta + 4.0f
                }
            }

            h = h * 60f % 360f
            if (h < 0.0f) {
                h += 360f
            }

            val hsv = floatArrayOf(
                if (h < 0f) 0f else min(h, 360f),
                if (s < 0f) 0f else min(s, 1f),
                if (l < 0f) 0f else min(l, 1f)
            )

            // Same hue and saturation at evenly spaced lightness values
            val pureHues = (0 until count).map { i ->
                val step = count + 1

                val hVal = hsv[0]
                val sVal = hsv[1]
                // Lightness runs from 1/step to count/step and never reaches 0 or 1. On phones
                // (count 10) that is 1/11 to 10/11; on tablets it is 0.1 to 0.9.
                val lightness = i.toFloat() / step + 1f / step

                val c = (1 - Math.abs(2 * lightness - 1)) * sVal
                val m = lightness - 0.5f * c
                // c is the chroma, m the amount added to every channel, and x the second-largest
                // component. For example, red at lightness 1/11 with saturation 1 gives c = 2/11,
                // m = 0 and x = 0.
                val x = c * (1 - Math.abs((hVal / 60) % 2 - 1))

                val red: Int
                val green: Int
                val blue: Int

                // The 60-degree sector decides which channel gets c, which gets x, and which gets
                // only m. Sector 6 is reached only when the clamped hue is exactly 360, and it is
                // treated like sector 5.
                when (hVal.toInt() / 60) {
                    0 -> {
                        red = channel(c, m, 255.0f)
                        green = channel(x, m, 255.0f)
                        blue = Math.round(m * 255.0f)
                    }
                    1 -> {
                        red = channel(x, m, 255.0f)
                        green = channel(c, m, 255.0f)
                        blue = Math.round(m * 255.0f)
                    }
                    2 -> {
                        red = Math.round(m * 255.0f)
                        green = channel(c, m, 255.0f)
                        blue = channel(x, m, 255.0f)
                    }
                    3 -> {
                        red = Math.round(m * 255.0f)
                        green = channel(x, m, 255.0f)
                        blue = channel(c, m, 255.0f)
                    }
                    4 -> {
                        red = channel(x, m, 255.0f)
                        green = Math.round(m * 255.0f)
                        blue = channel(c, m, 255.0f)
                    }
                    5, 6 -> {
                        red = channel(c, m, 255.0f)
                        green = Math.round(m * 255.0f)
                        blue = channel(x, m, 255.0f)
                    }
                    else -> {
                        red = 0
                        green = 0
                        blue = 0
                    }
                }
                Color.rgb(red.coerceIn(0, 255), green.coerceIn(0, 255), blue.coerceIn(0, 255))
            }

            pureHues.forEach { colorValue ->
                val color = androidx.compose.ui.graphics.Color(colorValue)
                val size = Dimens.ICON_SIZE
                val sizeDp = if (isTablet()) 50f else 45f

                ColorSwatch(
                    color,
                    sizeDp,
                    colorValue == builder.selectedOption.value,
                    ShadeSelectAction(builder, colorValue)
                )
            }
        }
    }
}
