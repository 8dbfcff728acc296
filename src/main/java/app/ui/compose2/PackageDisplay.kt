package app.ui.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode

data class PackageDisplay(
    val trackingId: String,
    val hasScanned: Boolean,
    val signatureLevel: SignatureLevel,
    val code: GCCode?,
) {
    /**
     * Cases are checked in order: an attempted code gives the theme's error colour, no code gives
     * 0xFFFFEB3B, and any other code gives 0xFF0277BD.
     */
    @Composable
    fun getStatusColor(): Color {
        val code = this.code
        if (code != null && code.isAttempted) {
            return MaterialTheme.colors.error
        }
        if (code == null) {
            return Color(0xFFFFEB3B)
        }
        return Color(0xFF0277BD)
    }

    /**
     * Same order as getStatusColor. An attempted code gives the theme's onError colour, no code
     * gives black, and any other code gives white.
     */
    @Composable
    fun getStatusBackground(): Color {
        val code = this.code
        if (code != null && code.isAttempted) {
            return MaterialTheme.colors.onError
        }
        if (code == null) {
            return Color.Black
        }
        return Color.White
    }
}
