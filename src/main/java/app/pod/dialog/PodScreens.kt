package app.pod.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import app.ui.compose2.ScreenTopBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay
import com.talsatro.android.R
import com.talsatro.android.ui.pod.PodContent
import com.talsatro.android.ui.pod.PodMessage
import com.talsatro.android.ui.pod.PodUiState
import com.talsatro.base.scanner.GCCode

/** Row with a back arrow and a title, on top of each POD screen. */
@Composable
private fun PodTopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        Text(title, style = MaterialTheme.typography.h6)
    }
}

/**
 * Scanning sheet: the stop's packages (tap one to pick its code), the recent scans with what the
 * check said, and the actions to type an id and to complete.
 */
@Composable
fun showPodSheet(
    stop: StopDisplay,
    recentScans: List<ScannedCode>,
    onBack: () -> Unit,
    onPackagePressed: (PackageDisplay) -> Unit,
    onComplete: () -> Unit,
    onManualEntry: () -> Unit,
) {
    AppTheme(false) {
        Surface(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                PodTopBar(stop.recipient ?: stop.streetAddress, onBack)
                recentScans.lastOrNull()?.let { scan ->
                    val text = when (val result = scan.result) {
                        is PodMessage.ResourceMessage -> stringResource(result.messageResId)
                        else -> "${scan.trackingNumber}: ${stringResource(result.messageResId)}"
                    }
                    Text(text, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.primary)
                }
                LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    items(stop.packages) { item ->
                        Row(
                            Modifier.fillMaxWidth().clickable { onPackagePressed(item) }.padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(item.trackingId, color = if (item.hasScanned) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
                            Text(item.code?.code ?: item.signatureLevel.abbr)
                        }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = onManualEntry) { Text(stringResource(R.string.package_id_manual)) }
                    Button(onClick = onComplete) { Text(stringResource(R.string.package_scanner_complete)) }
                }
            }
        }
    }
}

/**
 * Code picker for the packages in [state]: the search bar, the two status filters and the codes
 * that pass them; picking one assigns it to the packages.
 */
@Composable
fun showResults(
    state: MutableState<SelectionPackageState?>,
    onCodePicked: (GCCode, List<String>) -> Unit,
    onBack: (Boolean) -> Unit,
    onToggleSuccess: () -> Unit,
    onToggleException: () -> Unit,
    onSearchText: (String) -> Unit,
    onClearSearch: () -> Unit,
) {
    val selection = state.value ?: return
    val flags = selection.flags
    // With neither filter on every code shows; each filter keeps its own kind.
    val codes = selection.codes.filter { code ->
        val statusOk = (!flags.showUnattempted && !flags.showAttempted) ||
            (flags.showUnattempted && !code.isAttempted) ||
            (flags.showAttempted && code.isAttempted)
        statusOk && (flags.query.isEmpty() ||
            code.code.contains(flags.query, true) || code.desc.contains(flags.query, true))
    }
    AppTheme(false) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                SearchTopBar(selection, { onBack(false) }, flags, onSearchText, onClearSearch)
                FilterChips(flags, !selection.listMode, onToggleSuccess, onToggleException)
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(codes) { code ->
                        showCodeItem(code, selection.packageIds, selection.listMode, onCodePicked)
                    }
                }
            }
        }
    }
}

/**
 * Body of the search screen's results: [shared] on top, a bar with back and refresh, the filter
 * chip, the codes in [filteredResults] (a pick hands the code to [onSelectLocation]) and the
 * change-search action.
 */
@Composable
internal fun SearchResultsContent(
    results: SearchResults,
    currentFilters: SearchFilter,
    filteredResults: List<GCCode>,
    onBack: () -> Unit,
    onEditSearch: () -> Unit,
    onToggleFilter: () -> Unit,
    onSelectLocation: (GCCode) -> Unit,
    onRefresh: () -> Unit,
    shared: @Composable () -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            shared()
            ScreenTopBar(
                if (results.listMode) R.string.list_results else R.string.change_search,
                actions = { IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = null) } },
                icon = Icons.Filled.ArrowBack,
                onNavButtonPressed = onBack,
                showBack = true,
                overrideText = null
            )
            FilterChips(currentFilters, true, onToggleFilter, onToggleFilter)
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                items(filteredResults) { code ->
                    showCodeItem(code, results.packageIds, results.listMode) { picked, _ -> onSelectLocation(picked) }
                }
            }
            TextButton(onClick = onEditSearch, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.change_search)) }
        }
    }
}

/** The code in a rounded badge in the given colours. */
@Composable
internal fun CodeBadge(modifier: Modifier, text: String, background: Color, textColor: Color) {
    Box(modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp)) {
        Text(text, color = textColor, style = MaterialTheme.typography.caption)
    }
}

/** Review before submitting: the summary with submit, retake and package location actions. */
@Composable
fun showState(
    state: PodUiState.ReviewState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onRetake: () -> Unit,
    onPackageLocation: () -> Unit,
) {
    AppTheme(false) {
        Surface(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                PodTopBar(state.packageSet.recipient ?: state.packageSet.streetAddress, onBack)
                // PodContent's first action is its remove-stops (submit) chip, the second its cancel chip.
                PodContent(state, onSubmit, onBack)
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onRetake) { Text(stringResource(R.string.preview_primary_action)) }
                    TextButton(onClick = onPackageLocation) { Text(stringResource(R.string.menu_edit_package_location)) }
                }
            }
        }
    }
}

/** Dialog body to type a tracking id: OK (or Done) checks it, cancel drops it. */
@Composable
fun ManualPackageEntry(
    input: MutableState<String?>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    remember(input, focusRequester, keyboardController, onConfirm, onCancel) {
        TrackingIdDialogBody(input, focusRequester, keyboardController, onConfirm, onCancel)
    }.invoke()
    // The field gets focus once it is composed, which also raises the keyboard.
    LaunchedEffect(focusRequester) { FocusRequestCoroutine(focusRequester).invoke(this) }
}
