package app.ui.compose

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.handleActivityLaunchForResult
import app.ui.compose2.isTablet
import app.ui.compose2.montserratFontFamily
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** The kit members the navigator screen calls (written for it; nothing else in the kit holds them). */

/** The app's text font. */
val AppFontFamily = montserratFontFamily

/** The screen options a scaffold is opened with; the navigator passes them positionally. */
data class ScreenConfig(
    val showTopBar: Boolean,
    val showBack: Boolean,
    val elevation: Float,
    val fullScreen: Boolean,
    val showBottomBar: Boolean,
    val title: String?,
)

/** A screen of a [BaseViewModel]: its content in a scaffold, with the model's dialogs and launches. */
@Composable
fun AppScaffold(
    viewModel: BaseViewModel,
    config: ScreenConfig,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold { padding -> content(padding) }
    HandleViewModelEffects(viewModel)
}

@Composable
fun AnimateVisible(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible) { content() }
}

/** Height and width of the speed badges: larger on tablets. */
@Composable
fun speedBadgeSize(): Dp = if (isTablet()) 64.dp else 56.dp

@Composable
fun IconTextButton(
    text: String,
    icon: ImageVector,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface, contentColor = color),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null)
            Text(text = text)
        }
    }
}

@Composable
fun RoundIconButton(icon: ImageVector, onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
        shape = CircleShape,
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        Icon(imageVector = icon, contentDescription = null)
    }
}

@Composable
fun InfoChip(text: String) {
    Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colors.primary) {
        Text(text = text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.caption)
    }
}

/** Holds the activity in portrait while composed and restores the previous request after. */
@Composable
fun LockScreenOrientation(orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
    val activity = LocalContext.current as? Activity ?: return
    DisposableEffect(orientation) {
        val previous = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose { activity.requestedOrientation = previous }
    }
}

/** A callback kept across recompositions, for activity results. */
@Composable
fun rememberResultCallback(onResult: (ActivityResult) -> Unit): (ActivityResult) -> Unit =
    remember(onResult) { onResult }

/**
 * Launches the activity intents [source] publishes for [requestCode] (and, for a view model, the
 * activities it posts under that code) and hands the results to [callback].
 */
@Composable
fun HandleActivityResult(source: ActivityResultSource, requestCode: Int, callback: (ActivityResult) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
    // A view model's own launches under the request code (its popChannel: a stop's proof of delivery) start here too.
    (source as? BaseViewModel)?.handleActivityLaunchForResult(requestCode, launcher)
    LaunchedEffect(source, requestCode) {
        source.activityRequests(requestCode).collect { launcher.launch(it) }
    }
}

/** What publishes intents to start for a result. */
interface ActivityResultSource {
    fun activityRequests(requestCode: Int): Flow<android.content.Intent>
}
