/*
 * Compose UI for editing one stop. StopEditScreen reads the stop, selection and loading state from
 * EditStopViewModel and forwards them with the view model's handlers to StopEditContent. It
 * finishes through onDone when the view model emits an event. StopEditContent adds a light theme,
 * focus manager, coroutine scope and keyboard visibility before handing everything to
 * StopEditBody. The chip rows turn user choices into StopProperty updates whose values are
 * strings, and editStopScreen registers the whole screen under the editStop route with a view
 * model built from the stop held in StopBuilder.
 */
package app.mydrive

import app.analytics.TrackScreenView as TrackScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.managers.StopBuilder
import app.navigation.AppNavigator as MainNavigator
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import app.ui.compose2.AppTheme
import components.ChipAction
import app.ui.compose2.CollectEvents as ObserveAsEvents
import components.SnackbarMessages
import components.ViewModelDialogs
import components.rememberKeyboardVisible
import kotlinx.coroutines.launch
import shared.StopEditorHost
import toolbar.ToolbarMenu
import toolbar.ToolbarMenuActions

/**
 * The two chips act as a yes/no pair: the first is selected when selected is true, the second when
 * it is false, and tapping either sends DELETE_CONFIRMED as the string "true" or "false".
 */
@Composable
fun DeleteButtons(
    selected: Boolean,
    onPropertyChanged: (StopProperty, String) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        ChipAction(null, selected, stringResource(2131886557), false, null) {
            onPropertyChanged(StopProperty.DELETE_CONFIRMED, "true")
        }
        ChipAction(null, !selected, stringResource(2131886561), false, null) {
            onPropertyChanged(StopProperty.DELETE_CONFIRMED, "false")
        }
    }
}

@Composable
fun StopEditScreen(
    viewModel: EditStopViewModel,
    host: StopEditorHost?,
    isNewStop: Boolean,
    showDetails: Boolean,
    canDrag: Boolean,
    onDone: () -> Unit,
) {
    val stop by viewModel.stop.collectAsStateWithLifecycle()
    // Until the view model has a stop nothing is composed, including the back handler, event
    // observer, snackbars, dialogs and screen tracking below.
    if (stop == null) return

    val selectedProperty by viewModel.selectedProperty.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // System back is routed to the view model, which is told whether host is non-null.
    BackHandler {
        scope.launch { viewModel.handleBackPress(host != null) }
    }
    // stop is non-null here because of the early return; custom field items and isSaving are read
    // as plain values at composition time rather than collected with the lifecycle like the flows
    // above.
    StopEditContent(
        stop = stop!!,
        isNewStop = isNewStop,
        items = viewModel.customFields.value.items.value,
        selectedProperty = selectedProperty,
        isLoading = isLoading,
        isSaving = viewModel.isSaving.value,
        showDetails = showDetails,
        host = host,
        canDrag = canDrag,
        showMap = true,
        onPropertyChanged = viewModel::propertyUpdated,
        onDismiss = viewModel::handleBackPress,
        onSave = viewModel::savePressed,
        onDeleteChoice = viewModel::deletePressed,
        snackbarHostState = snackbarHostState,
        fieldState = viewModel.fieldState,
    )
    // Any event from the view model, whatever its content, ends the screen through onDone.
    ObserveAsEvents(viewModel.events) { onDone() }
    SnackbarMessages(viewModel, snackbarHostState)
    ViewModelDialogs(viewModel)
    TrackScreen("EditStop")
}

@Composable
fun StopEditContent(
    stop: Stop,
    isNewStop: Boolean,
    items: List<*>,
    selectedProperty: StopProperty?,
    isLoading: Boolean?,
    isSaving: Boolean,
    showDetails: Boolean,
    host: StopEditorHost?,
    canDrag: Boolean,
    showMap: Boolean,
    onPropertyChanged: (StopProperty, String) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onDeleteChoice: () -> Unit,
    snackbarHostState: SnackbarHostState,
    fieldState: MutableState<*>,
) {
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val keyboardVisible = rememberKeyboardVisible()
    AppTheme(darkTheme = false) {
        // Arguments are passed by position, so their order must match StopEditBody's parameter
        // list exactly.
        StopEditBody(
            isNewStop,
            showMap,
            canDrag,
            stop,
            onDismiss,
            focusManager,
            onSave,
            snackbarHostState,
            fieldState,
            onPropertyChanged,
            isSaving,
            keyboardVisible,
            host,
            showDetails,
            selectedProperty,
            items,
            isLoading,
            onDeleteChoice,
            scope,
        )
    }
}

/**
 * Flat top bar with elevation 0, a back arrow that calls onBack, a title that depends on
 * isNewStop, and the toolbar menu's actions.
 */
@Composable
fun StopEditCard(
    isNewStop: Boolean,
    backgroundColor: Color,
    onBack: () -> Unit,
    menu: ToolbarMenu,
) {
    TopAppBar(
        title = { StopEditTitle(isNewStop) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { ToolbarMenuActions(menu) },
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    )
}

@Composable
fun StopTypeButtons(
    visible: Boolean,
    type: StopType,
    onPropertyChanged: (StopProperty, String) -> Unit,
) {
    // A hidden row renders nothing; otherwise the chip matching type is shown selected, and a tap
    // sends the enum name, such as DELIVERY, as the TYPE value.
    if (!visible) return

    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        ChipAction(null, type == StopType.DELIVERY, stringResource(2131886559), false, null) {
            onPropertyChanged(StopProperty.TYPE, StopType.DELIVERY.name)
        }
        ChipAction(null, type == StopType.PICKUP, stringResource(2131886560), false, null) {
            onPropertyChanged(StopProperty.TYPE, StopType.PICKUP.name)
        }
    }
}

fun NavGraphBuilder.editStopScreen(
    navigator: MainNavigator,
    host: StopEditorHost? = null,
    isNewStop: Boolean = false,
    showDetails: Boolean = true,
    onDone: () -> Unit,
) {
    composable("editStop") {
        // This route always passes canDrag = false. viewModel() is scoped to this back stack
        // entry, so editor state lasts as long as the entry does.
        // The stop to edit is the one its caller left in the shared editor (StopBuilder).
        val editor = koinInject<StopBuilder>()
        // parametersOf reads editor.stop when the view model is created, so the caller must place
        // the stop in StopBuilder before navigating here; a view model already held for this entry
        // keeps the stop it was created with.
        StopEditScreen(koinViewModel { parametersOf(editor.stop) }, host, isNewStop, showDetails, false, onDone)
    }
}
