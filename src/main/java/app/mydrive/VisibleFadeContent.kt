/*
 * Builds overflow-menu content for an animated-visibility block: a more-actions button whose
 * opacity follows a float state.
 */
package app.mydrive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.appbarMenu

/**
 * alpha.value is read inside the composable lambda, so each change to the state recomposes the
 * button at the new opacity.
 */
fun VisibleFadeContent(
  onClick: () -> Unit,
  alpha: State<Float>
): @Composable AnimatedVisibilityScope.() -> Unit = {
  appbarMenu(
    icon = R.drawable.ic_more_vert2,
    text = stringResource(R.string.show_more_actions),
    modifier = Modifier
      .padding(10.dp)
      .alpha(alpha.value),
    onClick = onClick
  )
}
