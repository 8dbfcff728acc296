package app.ui.compose2

import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode

data class PackageDisplay(
    val trackingId: String,
    val hasScanned: Boolean,
    val signatureLevel: SignatureLevel,
    val code: GCCode?,
) {
    /**
     * Cases are checked in order: an attempted code reads b() from C0.l0_2.a_5, no code gives
     * 0xFFFFEB3B, and any other code gives 0xFF0277BD. Each branch passes its own key to N.
     */
    fun getStatusColor(composer: K0.k_2): Long {
        val code = this.code
        if (code != null && code.isAttempted()) {
            composer.N(1951439439)
            val color = (composer.m(C0.l0_2.a_5) as C0.k0_2).b()
            composer.F()
            return color
        }
        if (code == null) {
            composer.N(1951440983)
            val color = Lc.b_2.c(0xFFFFEB3B)
            composer.F()
            return color
        }
        composer.N(1951442514)
        val color = Lc.b_2.c(0xFF0277BD)
        composer.F()
        return color
    }

    /**
     * Same order as getStatusColor. An attempted code reads d() from C0.l0_2.a_5, no code gives
     * e1.w_2.b, and any other code gives e1.w_2.f.
     */
    fun getStatusBackground(composer: K0.k_2): Long {
        val code = this.code
        if (code != null && code.isAttempted()) {
            composer.N(-1006468583)
            val color = (composer.m(C0.l0_2.a_5) as C0.k0_2).d()
            composer.F()
            return color
        }
        if (code == null) {
            composer.N(-1006466975)
            val color = e1.w_2.b
            composer.F()
            return color
        }
        composer.N(-1006465380)
        val color = e1.w_2.f
        composer.F()
        return color
    }
}
