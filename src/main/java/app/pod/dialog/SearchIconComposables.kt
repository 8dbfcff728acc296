/*
 * Gives PlaceholderContent and SearchIconContent second names that hold the same lambda objects.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

val placeholderComposable: @Composable () -> Unit = PlaceholderContent

val searchIconComposable: @Composable () -> Unit = SearchIconContent
