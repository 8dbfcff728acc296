/*
 * Holds one shared lazy-list item lambda that renders ActiveRoutesItem, so the list gets the same
 * instance on every recomposition.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object OverviewItemSingletons {
    val activeRoutesItemLambda: @Composable LazyItemScope.() -> Unit = { ActiveRoutesItem() }
}
