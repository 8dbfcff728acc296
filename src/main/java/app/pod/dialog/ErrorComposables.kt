/*
 * Gives ErrorTextContent a second name; both refer to the same lambda.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

val errorTextComposable: @Composable () -> Unit = ErrorTextContent
