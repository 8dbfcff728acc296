/*
 * Draws a loading placeholder row for a lazy list at a given index. Every row uses the same
 * Shimmer passed in at construction.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer

class ItemListComposable(val items: List<Any?>, val contentSlot: Shimmer) {

  @Composable
  operator fun invoke(p1: LazyItemScope, p2: Int) {
    val item = items[p2]
    // Padding comes before height, so each row takes 112dp: a 96dp bar plus 8dp above and below.
    // The shimmer wraps the 12% onSurface tint.
    Box(
      Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .height(96.dp)
        .shimmer(contentSlot)
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
    )
  }
}
