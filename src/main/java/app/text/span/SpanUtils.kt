/*
 * Turns packed Long text values into Android spans, each set over start to end with
 * SPAN_EXCLUSIVE_EXCLUSIVE. The values are classified by Y1.o_2.b and compared with two tags,
 * 4294967296L (1 shl 32) and 8589934592L (2 shl 32): the first goes through density.r1 to pixels,
 * the second acts as a multiplier, and any other tag yields NaN or no span.
 */
package app.text.span

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import kotlin.math.roundToInt

object SpanUtils {

    @JvmStatic
    fun toPixelsOrSelf(defaultFontSize: Float, density: Y1.c_2): Float {
        if (Y1.o_2.a(0L, Y1.o_2.c)) {
            return defaultFontSize
        }
        val type = Y1.o_2.b(0L)
        if (Y1.p_2.a(type, 4294967296L)) {
            return density.r1(0L)
        }
        if (Y1.p_2.a(type, 8589934592L)) {
            return Y1.o_2.c(0L) * defaultFontSize
        }
        return Float.NaN
    }

    @JvmStatic
    fun toFontScaledPixels(letterSpacing: Long, defaultFontSize: Float, density: Y1.c_2): Float {
        // With the first tag and density.N0() above 1.05, the value is divided by defaultFontSize
        // converted through density.u before scaling; with the second tag, 1.5 and a
        // defaultFontSize of 14 give 21.
        val type = Y1.o_2.b(letterSpacing)
        val scale: Float
        if (Y1.p_2.a(type, 4294967296L)) {
            // Above a font scale of 1.05, sp values are taken relative to the default font size
            if (!(density.N0().toDouble() > 1.05)) {
                return density.r1(letterSpacing)
            }
            val defaultSize = density.u(defaultFontSize)
            scale = Y1.o_2.c(letterSpacing) / Y1.o_2.c(defaultSize)
        } else {
            if (!Y1.p_2.a(type, 8589934592L)) {
                return Float.NaN
            }
            scale = Y1.o_2.c(letterSpacing)
        }
        return scale * defaultFontSize
    }

    // 16L marks an unspecified color
    @JvmStatic
    fun setColorSpan(text: Spannable, color: Long, start: Int, end: Int) {
        if (color != 16L) {
            text.setSpan(
                ForegroundColorSpan(Lc.b_2.J(color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @JvmStatic
    fun setSizeSpan(text: Spannable, textSize: Long, density: Y1.c_2, start: Int, end: Int) {
        // AbsoluteSizeSpan gets the pixel value rounded to an int with dip false, RelativeSizeSpan
        // the raw multiplier; other tags add no span.
        val type = Y1.o_2.b(textSize)
        if (Y1.p_2.a(type, 4294967296L)) {
            text.setSpan(
                AbsoluteSizeSpan(density.r1(textSize).roundToInt(), false),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return
        }
        if (Y1.p_2.a(type, 8589934592L)) {
            text.setSpan(
                RelativeSizeSpan(Y1.o_2.c(textSize)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @JvmStatic
    fun setLocaleSpan(text: Spannable, localeList: N1.c_2?, start: Int, end: Int) {
        // A null list adds nothing; otherwise each element's a field becomes one LocaleList entry,
        // in order.
        if (localeList != null) {
            val localeListBuilder = localeList.map {
                it.a
            }.toTypedArray()
            val spannableLocaleList = LocaleList(*localeListBuilder)
            text.setSpan(LocaleSpan(spannableLocaleList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @JvmStatic
    fun setSpan(text: Spannable, span: Any, start: Int, end: Int) {
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
