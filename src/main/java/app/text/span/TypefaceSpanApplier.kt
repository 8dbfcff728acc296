/*
 * Resolves a font spec through owner.`this$0` and sets the resulting typeface as a span over start
 * to end; missing request, weight and italic fields fall back to K1.B_2.Z, 0 and 65535.
 */
package app.text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

class TypefaceSpanApplier(
    @JvmField val text: Spannable,
    @JvmField val owner: FontOwner
) : (G1.B_2, Int, Int) -> Unit {
    override fun invoke(spec: G1.B_2, start: Int, end: Int) {
        val family = spec.f
        val request = spec.c ?: K1.B_2.Z
        val weight = spec.d?.a ?: 0
        val italic = spec.e?.a ?: 65535

        val intrinsics = owner.`this$0`
        val result = intrinsics.e.a(family, request, weight, italic)
        val typeface: Typeface
        // A K1.U_2.b_2 result carries the typeface in f directly; any other result is wrapped with
        // the previous j.
        if (result !is K1.U_2.b_2) {
            // Keep the resolved result so later changes to the typeface can be tracked
            val tracker = O1.j_2(result, intrinsics.j)
            intrinsics.j = tracker
            typeface = tracker.c as Typeface
        } else {
            typeface = result.f as Typeface
        }
        text.setSpan(J1.m_2(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
