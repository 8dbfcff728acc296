package app.route.menu

import androidx.compose.runtime.Composable
import com.talsatro.ui.route.LogoImage

/**
 * A single shared lambda, so every caller gets the same content instance.
 */
object SortMenuComposables {

    /**
     * Content lambda that renders [LogoImage].
     */
    val sortMenuContent: @Composable () -> Unit = { LogoImage() }
}
