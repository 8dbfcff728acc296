/*
 * Lays out the scanner screen with a transparent top bar and the camera scanner content. Over it
 * sits a layer that dims the screen and slides up a stop card whenever the scan state is not idle.
 * State changes drive both the scrim fade and the card's enter and exit animation.
 */
package app.manifest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.scanner.ScannerContent
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

class StopPanelContent(
    val state: ScanUiState,
    val onDismiss: () -> Unit,
    val onDone: () -> Unit,
    val onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxSize().systemBarsPadding()) {
            TopAppBar(
                title = ScanSheetSlots.title,
                navigationIcon = { ActionButtonContent(onDismiss)() },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            )
            Spacer(Modifier.size(48.dp))
            ScannerContent(Modifier.align(Alignment.CenterHorizontally))
        }
        // Remembered across recompositions and starting hidden, so a first non-idle state animates
        // the card in rather than showing it at once.
        val transitionState = remember { MutableTransitionState(false) }
        val isIdle = state is IdleState
        // The sheet is shown for every state except idle.
        transitionState.targetState = !isIdle
        // Animates between 0.3 and 0 alpha, so the dim layer fades rather than switching.
        val scrimAlpha by animateFloatAsState(if (!isIdle) 0.3f else 0.0f)
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = scrimAlpha)),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Offsets equal to the full height slide the card in from below the bottom edge and
            // back out there. During the exit it recomposes with the idle state, which
            // StopStateContent renders as an empty column.
            AnimatedVisibility(
                visibleState = transitionState,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
            ) {
                // The card's dismiss action here is onDone, not onDismiss.
                AnimatedErrorContent(state, onDone, onEdit)(this)
            }
        }
    }
}
