package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** Font families of the app's screens; [Default] is the platform's. */
object AppFonts {
    val Default: FontFamily = FontFamily.Default
}

/** Standard gap between neighbouring items, in a row or a column. */
@Composable
fun Gap() = Spacer(modifier = Modifier.size(16.dp))

/** A smaller gap, e.g. between a label and its checkbox. */
@Composable
fun SmallGap() = Spacer(modifier = Modifier.size(8.dp))

/** The smallest gap, e.g. above an error line. */
@Composable
fun TinyGap() = Spacer(modifier = Modifier.size(4.dp))

/** Side margins of a screen's content. */
fun Modifier.contentModifier(): Modifier = padding(horizontal = 16.dp)
