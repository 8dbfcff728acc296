/*
 * A singleton composable lambda whose only action is calling MainCompose.
 */
package app.permission

import androidx.compose.runtime.Composable
import app.drawer.MainCompose

object ExplanationContent : @Composable () -> Unit {
    @Composable
    override fun invoke() = MainCompose()
}
