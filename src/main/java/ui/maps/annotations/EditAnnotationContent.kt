/*
 * Builds the annotation edit form shown in a bottom sheet: read-only location, category, notes, an
 * auto-delete switch with optional expiry date, and a delete chip. Category, notes and delete
 * edits go to the listener, while the switch writes the shared showExpiry state, which recomposes
 * the form to show or hide the date field.
 */
package ui.maps.annotations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.bottomsheet.BottomSheetDragHandle
import androidx.compose.material.BottomSheetState
import app.form.TextField
import app.ui.compose.BasicTextField
import app.ui.compose.OutlinedStopChip
import app.ui.compose2.spacerHeight8
import app.ui.compose2.spacerWeight
import app.api2.formatTemporal
import com.talsatro.base.api.models.AnnotationProperty
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.coroutines.CoroutineScope

/**
 * Of these fields, only showExpiry is read here as observable state; the others are fixed for the
 * instance, so a changed annotation needs a new instance to appear.
 */
internal class EditAnnotationContent(
    val fillWidth: Boolean,
    val collapsed: Boolean,
    val annotation: MapAnnotation,
    val listener: EditAnnotationListener,
    val locationState: BottomSheetState,
    val property: AnnotationProperty?,
    val showExpiry: MutableState<Boolean>,
    val dateSelector: () -> Unit,
    val focusManager: FocusManager,
    val inputState: MutableState<com.talsatro.ui.BaseViewModel.UserFeedback?>,
    val scope: CoroutineScope,
) {
    @Composable
    fun Content() {
        // Bottom padding equals the navigation bar inset, so the last control is not drawn under
        // the system bar.
        Column(
            Modifier.padding(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        ) {
            // With fillWidth true the form fills both dimensions; with false it fills only the
            // width and its height wraps the content.
            val sizeModifier = if (fillWidth) Modifier.fillMaxSize() else Modifier.fillMaxWidth()

            // In the collapsed sheet the drag handle and its 4dp spacer are left out.
            if (!collapsed) {
                BottomSheetDragHandle()
                Spacer(Modifier.height(4.dp))
            }

            // Padding comes before verticalScroll, so the 16dp stays outside the scrolled area;
            // the remembered scroll state keeps the position across recompositions.
            Column(
                sizeModifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The trailing lambda clears focus from any focused text field, such as notes.
                EditAnnotationHeader(annotation.isAdded, HandleBackPressReference(listener)) {
                    focusManager.clearFocus()
                }

                val longPressLabel = stringResource(R.string.long_press_label)
                val location = annotation.location.locationDisplay
                // The field is read-only, so taps are handled by the clickable modifier, which
                // runs SubmitFeedbackAction with the long-press label and the sheet state.
                TextField(
                    modifier = Modifier.clickable(
                        onClick = SubmitFeedbackAction(collapsed, inputState, longPressLabel, scope, locationState)
                    ),
                    label = "Location",
                    value = location,
                    readOnly = true,
                    placeholder = if (!collapsed) {
                        // An expanded sheet gets the pull-down hint and a non-expanded one the
                        // pull-up hint; in the collapsed case below there is no placeholder.
                        if (locationState.isExpanded) "Pull down or tap location to edit" else "Pull up to edit other info"
                    } else {
                        null
                    },
                    multiLine = false,
                    trailingIconEnabled = false,
                    onValueChange = {},
                )

                spacerHeight8()

                // Category changes reach listener.propertyUpdated through
                // PropertyUpdatedReference.
                categorySection(annotation.category, PropertyUpdatedReference(listener))

                // Null notes show as an empty field. The field is flagged only when the save asked
                // for the NOTES property (notes are required).
                TextField(
                    label = "Notes",
                    value = annotation.notes ?: "",
                    keyboardType = androidx.compose.ui.text.input.KeyboardType.Text,
                    multiLine = true,
                    minLines = 3,
                    isError = property == AnnotationProperty.NOTES,
                    onValueChange = { listener.propertyUpdated(AnnotationProperty.NOTES, it) },
                )

                // Auto delete
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Auto Delete", style = MaterialTheme.typography.titleMedium)

                    spacerWeight()

                    // The switch only flips showExpiry; annotation.expiresAt is left unchanged.
                    Switch(
                        checked = showExpiry.value,
                        onCheckedChange = { showExpiry.value = it },
                    )
                }

                // Reading showExpiry.value here makes a toggle add or remove the date field on the
                // next recomposition.
                if (showExpiry.value) {
                    val expiresAt = annotation.expiresAt

                    // A null expiresAt shows the literal MM/DD/YYYY hint, otherwise the date is
                    // formatted with the M/d/yy pattern; picking a date is left to dateSelector.
                    BasicTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = if (expiresAt == null) "MM/DD/YYYY" else expiresAt.formatTemporal("M/d/yy"),
                        color = Color.Transparent,
                        textStyle = LocalTextStyle.current,
                        selector = dateSelector,
                    )
                }

                spacerHeight8()

                // The delete chip appears only when annotation.isAdded is false.
                if (!annotation.isAdded) {
                    OutlinedStopChip(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.action_delete),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        onClick = DeletePressedReference(listener),
                    )
                }
            }
        }
    }

}
