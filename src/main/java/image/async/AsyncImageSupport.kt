/*
 * Collects unrelated static helpers in one object that also implements H_2. asyncImage turns model
 * into a request, passes it through updateRequest, builds a painter and hands it to imageContent,
 * which emits the drawing node. asyncImage, imageContent and optionalContent each end by storing a
 * lambda with their own arguments when Y() returns a scope. The rest are plain float, alpha and
 * ASCII helpers.
 */
package image.async

import D1.p_2
import K0.E1_2
import K0.k_2
import T6.H_2
import T6.N_2
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.e_2
import app.ui.compose2.ContentRecomposeLambda
import app.ui.compose2.ContentRestartLambda
import app.ui.compose2.TextContentLambda
import app.ui.compose2.contentContainer
import coil.compose.AsyncImagePainter
import coil.compose.ContentPainterModifier
import com.google.android.gms.internal.measurement.u5_2
import e1.x_2
import t1.j_2
import w1.t0_2

/** Image composition helpers, ASCII string helpers and packed float math; also supplies a flag value. */
object AsyncImageSupport : H_2 {

    /** Loads [model] with [imageLoader] and lays out the resulting painter. */
    @JvmStatic
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        imageLoader: c4.g_2,
        modifier: e_2,
        transform: AsyncImagePainter.a,
        composer: k_2,
        changed: Int,
        defaults: Int,
    ) {
        val alignment = X0.c_2.a_2.e
        val contentScale = j_2.a_2.a
        val restartComposer = composer.q(-1423043099)
        val request = updateRequest(e4.v_2.a(model, restartComposer), contentScale, restartComposer)
        // Only bits 19 to 30 of changed reach imageContent, landing at bits 10 to 21 after this
        // shift and the 0x3ffc00 mask below; bit 19 becomes bit 10, and bits 0 to 18 are dropped.
        val shiftedChanged = changed shr 9
        val painter = e4.f_2.a(request, imageLoader, transform, null, contentScale, restartComposer)
        // The resolver comes from request.s, or failing that request.t, when either holds an
        // e4.g_2; otherwise modifier is used unchanged.
        val sizeResolver = (request.s as? e4.g_2) ?: (request.t as? e4.g_2)
        imageContent(
            if (sizeResolver != null) modifier.g(sizeResolver) else modifier,
            painter,
            contentDescription,
            alignment,
            contentScale,
            1.0f,
            null,
            restartComposer,
            shiftedChanged and 0x3ffc00,
        )
        // With no scope the method ends here; otherwise the lambda from e4.a_2, holding the
        // original changed and defaults, is stored in d.
        val scope = restartComposer.Y() ?: return
        scope.d = e4.a_2(model, contentDescription, imageLoader, modifier, transform, changed, defaults)
    }

    /** Emits the layout node that draws [painter]. */
    @JvmStatic
    fun imageContent(
        modifier: e_2,
        painter: AsyncImagePainter,
        contentDescription: String?,
        alignment: X0.c_2,
        contentScale: j_2,
        alpha: Float,
        colorFilter: x_2?,
        composer: k_2,
        changed: Int,
    ) {
        val restartComposer = composer.q(-341424986)
        // A non-null content description is attached through p_2.a before Id.x_2.l wraps the
        // modifier; ContentPainterModifier is chained last.
        var layoutModifier = Id.x_2.l(
            if (contentDescription != null) p_2.a(modifier, false, C1.h_2(contentDescription, 1)) else modifier,
        ).g(ContentPainterModifier(painter, alignment, contentScale, alpha, colorFilter))
        val measurePolicy = e4.b_2.a_5
        restartComposer.e(1376091099)
        val density = restartComposer.m(t0_2.h_3)
        val layoutDirection = restartComposer.m(t0_2.n_4)
        val viewConfiguration = restartComposer.m(t0_2.s_3)
        if (layoutModifier != e_2.a_2.f) {
            layoutModifier = androidx.compose.ui.c_2.c(
                restartComposer,
                CompositionLocalMapInjectionElement(restartComposer.C()).g(layoutModifier),
            )
        }
        val nodeFactory = v1.e_2.a_2.b_4
        restartComposer.e(1546164872)
        restartComposer.s()
        // O chooses between A with a factory from nodeFactory and D; either way the five E1_2.a
        // calls below then write the policy, locals and modifier in that order.
        if (restartComposer.O) {
            restartComposer.A(Ha.k_2(nodeFactory, 3))
        } else {
            restartComposer.D()
        }
        restartComposer.x = false
        E1_2.a(v1.e_2.a_2.g_4, restartComposer, measurePolicy)
        E1_2.a(v1.e_2.a_2.e_4, restartComposer, density)
        E1_2.a(v1.e_2.a_2.h_3, restartComposer, layoutDirection)
        E1_2.a(v1.e_2.a_2.i, restartComposer, viewConfiguration)
        E1_2.a(v1.e_2.a_2.d_4, restartComposer, layoutModifier)
        restartComposer.h()
        restartComposer.W(true)
        restartComposer.W(false)
        restartComposer.W(false)
        val scope = restartComposer.Y() ?: return
        scope.d = e4.c_2(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, changed)
    }

    /** Shows [text] inside a container only while [visible] is true. */
    @JvmStatic
    fun optionalContent(changed: Int, composer: k_2, text: String, visible: Boolean) {
        val restartComposer = composer.q(1054618206)
        // The body is skipped through z() only when the masked flags equal 18 and t() is true.
        // With c(visible) and M(text) false and no bits from changed inside 0x5b, 2 or 16 gives
        // 18; a true c(visible) gives 4 or 16 = 20 and reruns the body.
        if ((((if (restartComposer.c(visible)) 4 else 2) or changed or (if (restartComposer.M(text)) 32 else 16)) and 0x5b) == 18 &&
            restartComposer.t()
        ) {
            restartComposer.z()
        } else {
            // Hidden text emits nothing: a ContentRestartLambda with kind 0 is stored when there
            // is a scope, and the method returns before the kind 1 lambda at the end.
            if (!visible) {
                val scope = restartComposer.Y()
                if (scope != null) {
                    scope.d = ContentRestartLambda(changed, 0, text, visible)
                    return
                }
                return
            }
            contentContainer(false, S0.c_2.c(-36445132, TextContentLambda(text), restartComposer), restartComposer, 48)
        }
        val scope = restartComposer.Y()
        if (scope != null) {
            scope.d = ContentRecomposeLambda(changed, 1, text, visible)
        }
    }

    /** Multiplies two pairs of floats packed into longs, component by component. */
    @JvmStatic
    fun multiplyPackedFloats(a: Long, b: Long): Long {
        // The high 32 bits hold the first float and the low 32 bits the second, so (2.0, 3.0)
        // times (4.0, 0.5) packs (8.0, 1.5).
        val sizeX0 = Float.fromBits((a shr 32).toInt())
        val sizeX1 = Float.fromBits((b shr 32).toInt())
        val sizeY0 = Float.fromBits((a and 0xFFFFFFFFL).toInt())
        val sizeY1 = Float.fromBits((b and 0xFFFFFFFFL).toInt())
        val x = (sizeX0 * sizeX1).toRawBits().toLong() shl 32
        // A negative product gives a negative Int whose toLong fills the upper 32 bits with ones;
        // the mask keeps them from overwriting x.
        val y = (sizeY0 * sizeY1).toRawBits().toLong() and 0xFFFFFFFFL
        return x or y
    }

    /**
     * Returns modifier itself only when alpha is exactly 1f; any other value, NaN included, goes
     * through a_2.b.
     */
    @JvmStatic
    fun applyAlpha(modifier: e_2, alpha: Float): e_2 =
        if (alpha != 1f) {
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, null, 126971)
        } else {
            modifier
        }

    /** Compares two strings, ignoring case for ASCII letters only. */
    @JvmStatic
    fun asciiEqualsIgnoreCase(first: String, second: String): Boolean {
        val length = first.length
        if (first === second) {
            return true
        }
        if (length != second.length) {
            return false
        }
        for (index in 0 until length) {
            val firstChar = first[index]
            val secondChar = second[index]
            if (firstChar != secondChar) {
                // Differing characters still match when both, with bit 0x20 set, land at the same
                // offset from 'a' below 26. 'A' and 'a' both give 0, while '@' gives -1, which
                // toChar turns into at least 26, so the pair fails.
                val letterIndex = ((firstChar.code or 0x20) - 97).toChar()
                if (letterIndex >= '\u001a' || letterIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns the input itself when no A to Z occurs. At the first one it copies once and flips
     * bit 0x20 on every later A to Z, so "abC1" becomes "abc1".
     */
    @JvmStatic
    fun asciiToLowerCase(value: String): String {
        val length = value.length
        var index = 0
        while (index < length) {
            val ch = value[index]
            if (ch >= 'A' && ch <= 'Z') {
                val chars = value.toCharArray()
                while (index < length) {
                    val c = chars[index]
                    if (c >= 'A' && c <= 'Z') {
                        chars[index] = (c.code xor 0x20).toChar()
                    }
                    index++
                }
                return String(chars)
            }
            index++
        }
        return value
    }

    @JvmStatic
    fun asciiToUpperCase(value: String): String {
        val length = value.length
        var index = 0
        while (index < length) {
            val ch = value[index]
            if (ch >= 'a' && ch <= 'z') {
                val chars = value.toCharArray()
                while (index < length) {
                    val c = chars[index]
                    if (c >= 'a' && c <= 'z') {
                        chars[index] = (c.code xor 0x20).toChar()
                    }
                    index++
                }
                return String(chars)
            }
            index++
        }
        return value
    }

    /** Adds a remembered size resolver and a scale matching [contentScale] when the request defines none. */
    @JvmStatic
    fun updateRequest(request: n4.g_2, contentScale: j_2, composer: k_2): n4.g_2 {
        composer.e(-1553384547)
        val builder = n4.g_2.a(request)
        val defined = request.v
        // Applies only when defined.a is null. A new e4.g_2 is made when composer.f() returns
        // k_2.a_2.a and is then passed to composer.G; otherwise the value from f() is cast and
        // used.
        if (defined.a == null) {
            composer.e(-3687241)
            var cached = composer.f()
            if (cached === k_2.a_2.a) {
                cached = e4.g_2()
                composer.G(cached)
            }
            composer.K()
            val sizeResolver = cached as e4.g_2
            builder.l = sizeResolver
            builder.n = null
            builder.o = null
            builder.p = null
            if (defined.b == null) {
                val requestFlag = e4.v_2.b
                // With no defined.b, the resolver's s becomes FIT for j_2.a_2.b or j_2.a_2.d and
                // FILL otherwise, and the resolver also becomes builder.m.
                sizeResolver.s = if (contentScale == j_2.a_2.b || contentScale == j_2.a_2.d) o4.h_2.FIT else o4.h_2.FILL
                builder.m = sizeResolver
            }
        }
        val updated = builder.a()
        composer.K()
        return updated
    }

    /**
     * Each call returns a0() on whatever u5_2.s.get() yields; nothing is cached here.
     */
    override fun u(): Any? {
        val flags = N_2.a
        return u5_2.s.get().a0()
    }
}
