/*
 * Hands its arguments unchanged to showChecklistOrShimmer, which decides between the checklist and
 * the shimmer.
 */
package app.dashboard.checklist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valentinilk.shimmer.Shimmer as ShimmerInstance
import state.AddressParts

@Composable
internal fun ShimmerContent(
    items: ArrayList<AddressParts>,
    shimmer: ShimmerInstance,
    modifiers: Modifier,
    callback1: () -> Unit,
) {
    showChecklistOrShimmer(items, shimmer, modifiers, callback1)
}
