package app.ui.compose2

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.R
import app.events.ConsumedEvent
import app.events.LaunchActivityEvent
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun topBottomPadding(padding: Dp): Modifier {
    return Modifier.padding(top = padding, bottom = padding)
}

@Composable
fun LargeSpacer() {
    Spacer(Modifier.height(16.dp))
}

/**
 * Provides a composition-scoped ViewModelStore to [content]; the store is cleared when it leaves the composition.
 */
@Composable
fun ProvideViewModelStore(content: @Composable () -> Unit) {
    // The store is created once and kept across recompositions, so every ViewModel requested
    // inside content while this call stays composed comes from the same store.
    val viewModelStore = remember { ViewModelStore() }
    // The Unit key makes this effect run once. Leaving the composition clears the store, which
    // calls onCleared on each ViewModel it holds, so their lifetime ends with this call site
    // rather than with the activity.
    DisposableEffect(Unit) {
        onDispose { viewModelStore.clear() }
    }
    val owner = remember { ViewModelStoreHolder(viewModelStore) }
    // Calls inside content that read LocalViewModelStoreOwner get this owner instead of the one
    // provided higher up, such as the activity's.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

@Composable
fun <T> CollectEffect(sideEffectFlow: Flow<T>, action: suspend (T) -> Unit) {
    val scope = rememberCoroutineScope()
    // Collection restarts only when a different flow instance is passed. Each value starts its own
    // coroutine in the remembered scope, so a slow action does not hold up collection, and actions
    // for successive values may run at the same time and finish in any order.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { scope.launch { action(it) } }
    }
}

@Composable
fun HideKeyboard() {
    // This runs on every recomposition of the caller, not once. When no keyboard controller is
    // provided, the safe call makes it do nothing.
    LocalSoftwareKeyboardController.current?.hide()
}

/**
 * Keeps the screen on after a short delay while in composition.
 */
@Composable
fun KeepScreenOn() {
    val scope = rememberCoroutineScope()
    // The cast throws if the composition's context is not an Activity instance.
    val activity = LocalContext.current as Activity
    DisposableEffect(Unit) {
        // The flag is only set if this call is still composed 3500 ms after entering the
        // composition. A shorter stay never sets it.
        val job = scope.launch {
            delay(3500)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose {
            // Cancelling first stops a pending job from adding the flag after it has been cleared.
            job.cancel()
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

@Composable
fun SmallSpacer() {
    Spacer(Modifier.height(4.dp))
}

@Composable
fun MediumSpacer() {
    Spacer(Modifier.height(8.dp))
}

/** Horizontal gap on either side of an icon in a row. */
@Composable
fun IconSpacer() {
    Spacer(Modifier.width(4.dp))
}

/** Horizontal gap between a label and its count badge. */
@Composable
fun BadgeSpacer() {
    Spacer(Modifier.width(4.dp))
}

/** Horizontal gap before and after a row's text when no icon sits beside it. */
@Composable
fun TextSpacer() {
    Spacer(Modifier.width(8.dp))
}

@Composable
fun TinySpacer() {
    Spacer(Modifier.height(2.dp))
}

@Composable
fun SizedSpacer(height: Float) {
    // The float is read as dp, so 12f gives a 12 dp gap.
    Spacer(Modifier.height(height.dp))
}

@Composable
fun <T> LiveDataEffect(liveData: LiveData<T>, changed: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed and re-added when the LiveData or the lifecycle owner changes.
    // LiveData only delivers values while that owner is at least STARTED, and it delivers the
    // current value on subscribing.
    DisposableEffect(liveData, lifecycleOwner, Unit) {
        val observer = Observer<T> { changed(it) }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
}

/**
 * Composable to collect and handle ViewModel side effects.
 */
@Composable
fun <T> ViewModelEventEffect(
    sideEffectFlow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    key: Any? = null,
    action: suspend (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // When key is given, it replaces the flow as the restart key. Passing a new flow with the same
    // key keeps collecting the first one.
    LaunchedEffect(key ?: sideEffectFlow) {
        // Collection is cancelled whenever the lifecycle drops below state, and it starts again
        // with a fresh collect when the lifecycle returns to state.
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            sideEffectFlow.collect { action(it) }
        }
    }
}

@Composable
fun RowScope.spacerWeight(weight: Float = 1f) {
    Spacer(Modifier.weight(weight))
}

@Composable
fun ColumnScope.spacerWeight(weight: Float = 1f) {
    Spacer(Modifier.weight(weight, fill = true))
}

@Composable
@ReadOnlyComposable
fun isLandscape(): Boolean {
    // Reading LocalConfiguration makes the caller recompose when the configuration changes, for
    // example on rotation.
    val configuration = LocalConfiguration.current
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

private const val NARROW_SCREEN_HEIGHT_DP = 480

@Composable
@ReadOnlyComposable
fun isNarrowLandscape(): Boolean {
    // In portrait orientation the window never counts as narrow, whatever its height.
    if (isLandscape()) {
        val height = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }
        // height is in pixels; for example 1000 px at density 2.5 is 400 dp, below 480, so
        // the window counts as narrow.
        return with(LocalDensity.current) { height.toDp() } < NARROW_SCREEN_HEIGHT_DP.dp
    }
    return false
}
@Composable
@ReadOnlyComposable
fun isTablet(): Boolean {
    // The value comes from a boolean resource, so it follows whichever resource qualifiers select
    // R.bool.isTablet on this device.
    return LocalContext.current.resources.getBoolean(R.bool.isTablet)
}

@Composable
fun rememberActivityLauncher(onResult: (Intent) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(StartActivityForResult()) { result ->
        result.data?.let { onResult(it) }
    }

@Composable
fun <T> selectByScreenSize(portrait: T, landscapeNarrow: T, portraitNarrow: T): T {
    val height = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.roundToPx() }
    // The checks run in order. A landscape height of 400 dp gives landscapeNarrow. A non-tablet in
    // any other case gives portraitNarrow. A tablet gives portrait, even in a landscape window 800
    // dp high.
    return if (isLandscape() && with(LocalDensity.current) { height.toDp() } < NARROW_SCREEN_HEIGHT_DP.dp) {
        landscapeNarrow
    } else if(!isTablet()) {
        portraitNarrow
    } else {
        portrait
    }
}

@Composable
fun Modifier.startEndPadding(
    dp: Float = 16f
): Modifier {
    // Start and end follow layout direction, so the padding mirrors in right-to-left layouts.
    return this.padding(start = dp.dp, end = dp.dp)
}

@Composable
fun Modifier.startEndTopPadding(
    dp: Float = 16f
): Modifier {
    return this.padding(start = dp.dp, top = dp.dp, end = dp.dp)
}

@Composable
@ReadOnlyComposable
fun dimenToSp(i: Int): TextUnit {
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, and dividing by density turns them back into a dp number that
    // is reused as sp. For example, 16 dp at density 2 gives 32 px, then 16, then 16.sp.
    return (context.resources.getDimension(i) / density.density).sp
}

/** The side padding of a card's content rows, in line with its title. */
fun Modifier.contentPadding(): Modifier = padding(horizontal = 16.dp)
