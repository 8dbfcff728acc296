/*
 * Shows a spinner centered in the full available space while a Coil subcomposed image is still
 * loading.
 */
package app.training2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Typed as the loading slot of SubcomposeAsyncImage, so it runs in that scope and ignores the
 * loading state it receives.
 */
internal val LoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
