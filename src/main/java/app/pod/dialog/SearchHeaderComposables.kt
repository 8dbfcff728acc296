/*
 * Gives the header, expand, collapse and empty-text lambdas second names; each alias holds the
 * same lambda object.
 */
package app.pod.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val headerComposable: @Composable LazyItemScope.() -> Unit = SearchHeaderContent

val expandIconComposable: @Composable () -> Unit = ExpandIconContent

val collapseIconComposable: @Composable () -> Unit = CollapseIconContent

val emptyTextComposable: @Composable () -> Unit = EmptyTextContent
