package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of a list's loading spinner: the kit's large icon size. */
@Composable
fun loadingIndicatorSize(): Dp = Dimens.largeIconSize.dp
