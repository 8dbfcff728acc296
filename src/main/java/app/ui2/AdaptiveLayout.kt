package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.compose2.isLargeScreen

/** Whether the screen is wide enough (a tablet) for panels beside the content instead of over it. */
@Composable
fun isWideLayout(): Boolean = isLargeScreen()

/** An icon button: [icon] described by [contentDescription], [onClick] on a tap. */
@Composable
fun MenuIconButton(icon: ImageVector, contentDescription: String?, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = contentDescription)
    }
}

/** The horizontal content padding (16 dp, 24 dp on wide layouts) plus [extra] dp. */
@Composable
fun Modifier.adaptivePadding(extra: Float): Modifier =
    padding(horizontal = (if (isWideLayout()) 24f else 16f).dp + extra.dp)
