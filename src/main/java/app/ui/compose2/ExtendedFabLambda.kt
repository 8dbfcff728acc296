package app.ui.compose2

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class ExtendedFabLambda(
    val icon: ImageVector?,
    val modifier: Modifier?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val icon = this.icon
            // A null icon emits nothing. The fixed string "Extended FAB" is the content
            // description, and the tint is the theme's secondary colour.
            if (icon != null) {
                val tint = MaterialTheme.colors.secondary
                Icon(icon, "Extended FAB", modifier ?: Modifier, tint)
            }
    }
}
