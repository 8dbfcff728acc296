/*
 * Builds the annotation editor sheet. editAnnotationCompose installs back handling, collects the
 * view model's current annotation and pending property, and renders annotationEditor.
 * annotationEditor stacks a top bar with back and save over the EditAnnotationContent body. Saving
 * hands the annotation, the property and the expiry checkbox state to the view model. Each
 * emission of viewModel.analytics clears the annotation view model and then calls onDismiss.
 */
package ui.maps.annotations

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.analytics.TrackScreenView
import app.resources.R
import app.ui.compose2.AppTheme
import app.ui.compose2.CollectEffect as CollectAsEffect
import app.ui.compose2.MyFlowRowForChips
import app.ui.compose2.HandleViewModelEffects as handleDialogState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import app.ui.compose2.spacerHeight8
import androidx.compose.material.BottomSheetState
import com.talsatro.base.api.models.AnnotationProperty
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Draws one chip per category. A chip counts as selected when its value equals selectedValue, and
 * a click reports TYPE with that value as text, so a category whose value is 3 reports (TYPE,
 * "3").
 */
@Composable
fun categorySection(selectedValue: Int, onCategorySelected: (AnnotationProperty, String) -> kotlin.Unit) {
    Text("Category", style = MaterialTheme.typography.h6)
    spacerHeight8()
    MyFlowRowForChips {
        MapAnnotationCategory.entries.forEach {
            // APARTMENT_MAP is never offered as a choice.
            if (it != MapAnnotationCategory.APARTMENT_MAP) {
                val categoryName = it.display
                val isSelected = it.value == selectedValue
                categoryChip(
                    modifier = Modifier,
                    label = categoryName,
                    category = it,
                    selected = isSelected,
                    onClick = remember(onCategorySelected, it) {
                        { onCategorySelected(AnnotationProperty.TYPE, it.value.toString()) }
                    },
                )
            }
        }
    }
    spacerHeight8()
}

@Composable
fun editAnnotationCompose(
    viewModel: EditAnnotationViewModel,
    bottomSheetState: BottomSheetState,
    fragmentManager: FragmentManager?,
    isVisible: Boolean = false,
    onDismiss: () -> kotlin.Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // This is registered before the null check below, so back presses are handled even while no
    // annotation is loaded.
    BackHandler(
        onBack = BottomSheetDismissAction(
            bottomSheetState = bottomSheetState,
            keepOpen = isVisible,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
        ),
    )

    // With no annotation, nothing after this point is composed: no editor, no effect collection
    // and no screen tracking.
    val annotation = viewModel.annotationState.collectAsState().value
        ?: return
    // Collected with an initial null, so property stays null until updateProperty first emits.
    val property = viewModel.updateProperty.collectAsState(initial = null).value

    annotationEditor(
        annotation = annotation,
        property = property,
        viewModel = viewModel,
        coroutineScope = coroutineScope,
        bottomSheetState = bottomSheetState,
        userFeedbackState = viewModel.errorState,
        isVisible = isVisible,
        onPickExpiryDate = { viewModel.showExpiryDatePicker(fragmentManager) },
    )

    handleDialogState(viewModel)

    // This runs for every emission. The annotation view model is cleared before onDismiss, so the
    // caller sees an emptied state when it reacts.
    CollectAsEffect(viewModel.analytics) {
        Timber.i("EDIT Annotation CLEARED")
        viewModel.getAnnotationViewModel().clear()
        onDismiss()
    }

    TrackScreenView("Edit Map Annotations")
}

/**
 * Draws the editor on a surface that is rounded only at the top. The surface holds a top bar whose
 * save action uses the current annotation, property and expiry flag, followed by the content body.
 * The body shares the same focus manager, sheet state, feedback state and coroutine scope.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun annotationEditor(
    annotation: MapAnnotation,
    property: AnnotationProperty?,
    viewModel: EditAnnotationViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: BottomSheetState,
    userFeedbackState: MutableState<BaseViewModel.UserFeedback?>,
    isVisible: Boolean,
    onPickExpiryDate: () -> kotlin.Unit,
) {
    val focusManager = LocalFocusManager.current
    // Whether the on-screen keyboard is showing is passed to the body as its collapsed flag.
    val keyboardVisible = WindowInsets.isImeVisible
    // Because remember has no keys, the flag is seeded only from the first annotation shown. A
    // later annotation with a different expiresAt does not reset it.
    val expiresAtChecked = remember { mutableStateOf(annotation.expiresAt != null) }

    // Rounded only on the top edge, as the editor sits at the bottom of the screen
    Surface(
        shape = RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp),
        elevation = 4.dp,
    ) {
        Column(Modifier.fillMaxWidth()) {
            editAnnotationScaffold(
                visible = isVisible,
                onBack = { viewModel.handleBackPress(false) },
                onSave = {
                    focusManager.clearFocus()
                    viewModel.saveAnnotation(annotation, property, expiresAtChecked.value)
                },
            )
            // The editor's body (location, category, notes, auto delete, delete): the sheet
            // content that EditAnnotationContent holds.
            EditAnnotationContent(
                fillWidth = isVisible,
                collapsed = keyboardVisible,
                annotation = annotation,
                listener = viewModel,
                locationState = bottomSheetState,
                property = property,
                showExpiry = expiresAtChecked,
                dateSelector = onPickExpiryDate,
                focusManager = focusManager,
                inputState = userFeedbackState,
                scope = coroutineScope,
            ).Content()
        }
    }
}

/**
 * A themed card showing the long-press label, centred at the top and padded 8 dp from the bottom.
 * It needs no view model.
 */
@Composable
fun editAnnotationPreview() {
    AppTheme(false) {
        Box(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            Card(Modifier.align(Alignment.TopCenter)) {
                Text(stringResource(R.string.long_press_label), Modifier.padding(8.dp))
            }
        }
    }
}

/**
 * The title appears only when visible is true, but the back icon and the save button are always
 * present.
 */
@Composable
fun editAnnotationScaffold(visible: Boolean, onBack: () -> kotlin.Unit, onSave: () -> kotlin.Unit) {
    TopAppBar(
        title = {
            if (visible) {
                Text(stringResource(R.string.edit_annotation))
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, "Back")
            }
        },
        actions = {
            TextButton(onClick = onSave) {
                Text(
                    stringResource(R.string.action_save).uppercase(),
                    color = MaterialTheme.colors.primary,
                )
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}
