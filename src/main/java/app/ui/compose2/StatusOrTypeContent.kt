/*
 * Chooses a screen by flag: 0 shows StatusDisplayable for a connection state with optional
 * padding, and any other value shows DvirScreen.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.belrovan.DVIRViewModel
import app.belrovan.DvirScreen
import app.network.ConnectionState as NetworkStatus
import app.status.StatusDisplayable
import com.talsatro.base.api.models.dvir.DVIRType

@Composable
internal fun StatusOrTypeContent(
    flag: Int,
    data: Any?,
    action: Enum<*>?
) {
    when (flag) {
        0 -> {
            StatusDisplayable(action as NetworkStatus, data as PaddingValues?)
        }

        else -> {
            // The casts are not checked against flag, so a mismatched action, or a null or
            // mismatched data here, throws during composition.
            DvirScreen(
                type = action as DVIRType,
                viewModel = data as DVIRViewModel
            )
        }
    }
}
