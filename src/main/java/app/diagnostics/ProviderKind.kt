/*
 * Static helpers plus a kind-tagged instance: kind 3, kind 4 or any other value picks which
 * supplier u() reads, and convert casts its input to String. The companion covers float bit
 * packing, bitmap creation, a header parser that returns a 33-bit value or a sentinel, two
 * composable entry points that store a lambda of their arguments, and small string, boolean and
 * number conversions, none sharing state.
 */
package app.diagnostics

import K0.Composer
import analytics.CompositeAnalyticsTracker
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import app.ui.compose2.ComposeTitledLambda
import app.ui.compose2.ScreenViewJob
import com.google.android.gms.internal.measurement.B6_2
import com.google.android.gms.internal.measurement.C6_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.gms.internal.measurement.O5_2
import com.google.android.gms.internal.measurement.u5_2
import java.util.Locale
import java.util.concurrent.Executor
import java.util.regex.Pattern
import navigation.NavControllerLambda
import screen.ScreenInfo
import sdk.pendo.io.Pendo
import unnamed.ManifestScreenLambda

class ProviderKind(
    @JvmField val kind: Int,
) : Converter, T6.H_2 {

    override fun convert(value: Any?): String? = value as String?

    override fun u(): Any? =
        when (kind) {
            3 -> {
                val flags = T6.N_2.a
                (B6_2.s.f.f as C6_2).v()
            }
            4 -> {
                val flags = T6.N_2.a
                u5_2.s.get().w()
            }
            else -> {
                val flags = T6.N_2.a
                (N5_2.s.f.f as O5_2).v()
            }
        }


    companion object {
        /**
         * Both 32-bit halves hold the same raw bits; the mask stops the low half's sign extension
         * from overwriting the high half, so 1.0f (0x3F800000) gives 0x3F8000003F800000.
         */
        @JvmStatic
        fun packFloatPair(x: Float): Long =
            (x.toRawBits().toLong() shl 32) or (x.toRawBits().toLong() and 0xffffffffL)

        /**
         * From API 26 the converted config and a color space go to Y0.b_2.a; older versions call
         * Bitmap.createBitmap without display metrics and set the alpha flag.
         */
        @JvmStatic
        fun createBitmap(width: Int, height: Int, bitmapConfig: Int): e1.g_2 {
            val colorSpace = f1.f_2.e
            val config = e1.h_2.b(bitmapConfig)
            return e1.g_2(
                if (Build.VERSION.SDK_INT >= 26) {
                    Y0.b_2.a(
                        width, height, e1.h_2.b(bitmapConfig),
                        e1.B_2.a(colorSpace)
                    )
                } else {
                    Bitmap.createBitmap(null as DisplayMetrics?, width, height, config)
                        .apply { setHasAlpha(true) }
                }
            )
        }

        /**
         * Every failed check returns -9223372036854775807L: buffer.a() must reach 5, the read int
         * needs bit 23 clear, bits 8 to 20 equal to sampleRateHz and bit 5 set, and buffer.q() and
         * buffer.a() must reach 7 with bit 4 of buffer.q() set.
         */
        @JvmStatic
        fun readPackedTimestamp(
            buffer: g6.z_2, initialValue: Int, sampleRateHz: Int,
        ): Long {
            buffer.A(initialValue)
            if (buffer.a() < 5)
                return -9223372036854775807L

            val readInt32 = buffer.d()
            return if (0x800000 and readInt32 == 0 && (0x1fff00 and readInt32 shr 8 == sampleRateHz)) {
                if (readInt32 and 0x20 != 0 && buffer.q() >= 7 && buffer.a() >= 7 && (buffer.q() and 0x10 == 16)) {
                    // Bytes 0 to 3 and the top bit of byte 4 form a 33-bit value: bytes 0, 0, 0,
                    // 1, 0x80 give (1 shl 1) or 1 = 3.
                    val reference = ByteArray(6)
                    buffer.c(0, 6, reference)

                    ((reference[0].toLong() and 0xffL) shl 25) or
                            ((reference[1].toLong() and 0xffL) shl 17) or
                            ((reference[2].toLong() and 0xffL) shl 9) or
                            ((reference[3].toLong() and 0xffL) shl 1) or
                            ((reference[4].toLong() and 0xffL) shr 7)
                } else
                    -9223372036854775807L
            } else
                -9223372036854775807L
        }

        @JvmStatic
        fun newRouteState(name: String, initialState: ne.b_2): re.I_2 =
            re.I_2(name, re.J_2(initialState))

        /**
         * Registers the controller with Pendo's Compose navigation support, passes it on in a
         * NavControllerLambda, then stores a ManifestScreenLambda of the same arguments in the d
         * field of composer.Y() when that is not null.
         */
        @JvmStatic
        fun setNavController(navHostController: f3.L_2, composer: Composer, changed: Int) {
            val composer = composer.q(-1763442302)

            Pendo.setComposeNavigationController(navHostController)

            Y2.h_2.b(null, null, NavControllerLambda(navHostController, 4), composer, 6)

            composer.Y()?.let {
                it.d = ManifestScreenLambda(navHostController, changed, 2)
            }
        }

        @JvmField
        val TYPE_THREE = ProviderKind(3)

        @JvmStatic
        fun bindViewModel(
            routeGroup: String?,
            lifecycleOwner: androidx.lifecycle.t_2?,
            screenInfo: ScreenInfo?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composer.q(1315691465)

            val screenInfoDefault = defaults and 4
            var owner = lifecycleOwner
            var info = screenInfo

            // Bit value 4 of defaults marks screenInfo as defaulted and adds 0x190; otherwise 0x10
            // plus 256 or 128 from composer.l(screenInfo) is added, and 0x400 always is.
            val dirty = (if (screenInfoDefault != 0) changed or 0x190
                    else changed or 0x10 or (if (composer.l(screenInfo)) 256 else 128)) or 0x400
            // Skipping needs 1170 (0x492) under the mask, and bit value 2 comes only from changed:
            // with defaults 4 and changed 0, dirty is 0x590, the mask gives 0x490, and the body
            // runs.
            if ((dirty and 0x16db) == 1170 && composer.t()) {
                composer.z()
            } else {
                composer.v0()
                if ((changed and 1) != 0 && !composer.d0()) {
                    composer.z()
                } else {
                    owner = composer.m(Y2.l_2.a)
                    if (screenInfoDefault != 0) {
                        info = null
                    }
                }
                composer.X()

                composer.e(414512006)
                val scope = kf.a_2.a(composer)
                composer.e(1274527078)
                composer.W(false)

                composer.e(1274527144)
                val keysChanged = composer.M(null) or composer.M(scope)

                // The value from composer.f() is reused unless composer.M reports a change for
                // either key or it is the Composer.a_2.a marker; then a tracker is fetched from
                // scope and passed to composer.G.
                var value = composer.f()
                if (keysChanged || value === Composer.a_2.a) {
                    value = scope.a(null, CompositeAnalyticsTracker::class, null)
                    composer.G(value)
                }
                composer.W(false)
                composer.W(false)
                K0.S_2.e(
                    ScreenViewJob(
                        value as CompositeAnalyticsTracker,
                        routeGroup,
                        owner,
                        info,
                        null
                    ),
                    composer,
                    owner
                )
            }

            // Runs on every path, so owner and info are the resolved ones only when the body ran.
            composer.Y()?.let {
                it.d = ComposeTitledLambda(routeGroup, owner, info, changed, defaults)
            }
        }

        /**
         * True when any pattern is a substring of text or a regex matching all of it; a pattern
         * that throws counts as false, and an empty list gives false.
         */
        @JvmStatic
        fun matchesAnyPattern(text: String, patterns: List<String>): Boolean =
            patterns.any { pattern ->
                text.contains(pattern) ||
                        try {
                            text.matches(Regex(pattern))
                        } catch (e: Exception) {
                            false
                        }
            }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): ae.h0_2 {
            val isDispatcherExecutor = executor is ae.U_2
            return ae.h0_2(executor)
        }

        @JvmStatic
        fun findPlaceholder(node: t1.n_2): p0.j0_2? = node.r() as? p0.j0_2

        @JvmStatic
        fun getValueOrZero(placeholder: p0.j0_2?): Float = placeholder?.a ?: 0F

        /**
         * Emptiness is tested before trimming and isDigit accepts any Unicode digit, so " 42 " is
         * true and "" is false.
         */
        @JvmStatic
        fun isDigitsOnly(str: String): Boolean = str.isNotEmpty() &&
                str.trim().all { it.isDigit() }

        /**
         * Keeps ASCII letters only, so "a-1B" becomes "aB".
         */
        @JvmStatic
        fun stripNonLetters(str: String): String =
            Pattern.compile("[^A-Za-z]").matcher(str).replaceAll("")

        /**
         * Each &-separated piece maps its first =-part to its last with no decoding: "a=1&b&c=2=3"
         * gives {a=1, b=b, c=3}; a repeated key keeps its first position but the later value.
         */
        @JvmStatic
        fun parseQueryParams(query: String): LinkedHashMap<String, String> =
            query.split("&")
                .associateTo(LinkedHashMap()) { pair ->
                    val parts = pair.split("=")
                    parts.first() to parts.last()
                }

        @JvmStatic
        fun splitByWhitespace(input: String): List<String> =
            input.split(" ", """\s""", """\s+""", """\s++""")

        @JvmStatic
        fun toLowerCaseDefault(text: String): String = text.lowercase(Locale.getDefault())

        /**
         * byteToBoolean reverses this encoding: null is -1, true 1, false 0.
         */
        @JvmStatic
        fun booleanToByte(boolean: Boolean?): Byte =
            when (boolean) {
                null -> -1
                true -> 1
                false -> 0
            }

        /**
         * Value 0, 1 or 2 gives 1, 2 or 3; any other value gives 1.
         */
        @JvmStatic
        fun findEnumByValue(value: Int): Int {
            for (candidate in intArrayOf(1, 2, 3)) {
                if (candidate == 0) {
                    throw NullPointerException()
                }
                if (candidate - 1 == value) {
                    return candidate
                }
            }
            return 1
        }

        /**
         * Any byte other than 0 or 1, including -1, gives null.
         */
        @JvmStatic
        fun byteToBoolean(byte: Byte): Boolean? =
            when (byte.toInt()) {
                0 -> false
                1 -> true
                else -> null
            }

        @JvmField
        val TYPE_FOUR = ProviderKind(4)

        @JvmField
        val TYPE_FIVE = ProviderKind(5)

    }
}
