/*
 * Applies a fixed text size and a shader to the text paint. The shader comes from shaderProvider,
 * given the value held in sizeState. It stays null while sizeState still holds its initial value,
 * and also when the f_2.e check passes for that value.
 */
package app.text2

import C0.g4_2
import C0.g_2
import K0.C0_2
import K0.J_2
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import d1.f_2
import e1.W_2

class ShaderSpan(
    private val shaderProvider: W_2,
    private val textSize: Float
) : CharacterStyle(), UpdateAppearance {

    // starts with the packed value that marks a size that is not set yet
    val sizeState: C0_2<f_2> =
        g_2.v(f_2(9205357640488583168L))

    private val shader: J_2<Shader?> = g_2.m {
        if (sizeState.value.a != 9205357640488583168L && !f_2.e(
                sizeState.value.a
            )) {
            shaderProvider.b(sizeState.value.a)
        } else {
            null
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        g4_2.o(tp, textSize)
        tp.shader = shader.value
    }
}
