package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Keeps content clear of the system navigation bar, for screens drawn without the app bar's
 * insets (the lesson's question list).
 */
@Composable
fun Modifier.withInsets(): Modifier = windowInsetsPadding(WindowInsets.navigationBars)
