package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.events.ScrollToTop

/** Scrolls once for each scroll-to-top event, then reports it handled. */
@Composable
fun ScrollToTopEffect(event: ScrollToTop, onScrolledToTop: () -> Unit, scroll: suspend () -> Unit) {
    LaunchedEffect(event) {
        if (event != ScrollToTop.None) {
            scroll()
            onScrolledToTop()
        }
    }
}
