/*
 * Supplies RowScope composable lambdas that emit nothing, for Row-scoped slots that must be filled
 * but should stay empty; only emptyContent is public, as a Java field.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Scoped composable lambdas that render nothing.
 */
object EmptyScopeContents {

    private val firstContent: @Composable RowScope.() -> Unit = {}

    @JvmField
    val emptyContent: @Composable RowScope.() -> Unit = {}

    private val thirdContent: @Composable RowScope.() -> Unit = {}
}
