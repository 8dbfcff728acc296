package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds

/**
 * One shimmer for a screen's placeholder rows: measured against the window, so every row that
 * shares it sweeps in step.
 */
@Composable
fun rememberShimmer(): Shimmer = com.valentinilk.shimmer.rememberShimmer(ShimmerBounds.Window)

/** A placeholder cell of the given height that sweeps with [shimmer] while its value loads. */
@Composable
fun ShimmerBox(shimmer: Shimmer, modifier: Modifier = Modifier, height: Int = 56) {
    Box(
        modifier
            .shimmer(shimmer)
            .fillMaxWidth()
            .height(height.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp))
    )
}
