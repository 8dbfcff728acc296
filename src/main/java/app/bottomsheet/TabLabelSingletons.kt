/*
 * Holds shared composable lambdas for the two tab labels, so each label keeps one stable instance.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable

object TabLabelSingletons {
    val meuLabelLambda: @Composable () -> Unit = { MeuLabelContent() }
    val sortLabelLambda: @Composable () -> Unit = { SortLabelContent() }
}
