/*
 * Holds ExplanationContent as a composable lambda value for callers.
 */
package app.permission

import androidx.compose.runtime.Composable

object ExplanationComposables {

    val explanationContent: @Composable () -> Unit = ExplanationContent
}
