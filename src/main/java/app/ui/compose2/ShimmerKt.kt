package app.ui.compose2

import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds

/**
 * One shimmer for a screen's placeholder rows: measured against the window, so every row that
 * shares it sweeps in step.
 */
@Composable
fun rememberShimmer(): Shimmer = com.valentinilk.shimmer.rememberShimmer(ShimmerBounds.Window)
