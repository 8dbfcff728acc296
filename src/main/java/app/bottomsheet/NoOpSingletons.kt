/*
 * Holds one shared composable lambda that renders NoOpContent, which draws nothing.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable

object NoOpSingletons {
    val noOpLambda: @Composable () -> Unit = { NoOpContent() }
}
