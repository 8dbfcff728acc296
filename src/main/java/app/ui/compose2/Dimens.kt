package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    const val ICON_SIZE = 35f

    /**
     * Sizes are plain floats; each of these getters is larger on tablets.
     */
    val smallIconSize: Float
        @Composable
        get() = if(isTablet()) 24f else 18f

    val mediumIconSize: Float
        @Composable
        get() = if(isTablet()) 28f else 22f

    val largeIconSize: Float
        @Composable
        get() = if(isTablet()) 65f else 55f

    @Composable
    fun buttonSize(compact: Boolean = false): Float {
        // Compact mode and tablets both get 56; otherwise 48.
        val size = if(compact || isTablet()) 56 else 48
        return size.toFloat()
    }
}

/** Height of the app bar's floating buttons: the kit's button size. */
@Composable
fun fabHeight(compact: Boolean): Dp = Dimens.buttonSize(compact).dp

/** Size of the small "Selected" done icon drawn after a label: the kit's small icon size. */
@Composable
fun iconSize(): Dp = Dimens.smallIconSize.dp

/** Size of a chip's leading selection indicator: the kit's small icon size. */
@Composable
fun indicatorIconSize(): Dp = Dimens.smallIconSize.dp

/** Size of a map control's round button (the speed dial's step): the app bar's floating button height. */
@Composable
fun iconButtonSize(): Dp = fabHeight(false)
