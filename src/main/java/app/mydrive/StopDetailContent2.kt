/*
 * Builds a scrollable form for editing one stop: a stop-type selector, an optional business
 * toggle, a read-only location row, then address, recipient, package, note, ID and phone fields,
 * and a delete button when allowed. The composable holds no field state of its own. Each field
 * reads its value from the passed Stop and sends edits back as a StopField plus the new string
 * through onFieldChange, so the caller must update the Stop and recompose before typed text
 * appears. focusedField picks which of the required fields is drawn as focused.
 */
package app.mydrive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.form.FormStateDropdown
import app.form.FormTextField
import app.location.LocationStatus
import app.regions.StateOption
import app.ui.compose2.AppButton
import com.talsatro.base.api.models.Stop

/**
 * Editable stop form, laid out inside the given scaffold [padding].
 *
 * Every text change is reported through [onFieldChange] with the field it belongs to.
 * The delete button is only shown for stops that were not added by the driver and
 * when [canDelete] is true.
 */
@Composable
fun StopDetailContent2(
    padding: PaddingValues,
    stop: Stop,
    onFieldChange: (StopField, String) -> Unit,
    showBusinessToggle: Boolean,
    isLocationLocked: Boolean,
    locationStatus: LocationStatus?,
    locationEditable: Boolean,
    focusedField: StopField?,
    states: List<StateOption>,
    canDelete: Boolean?,
    onDelete: () -> Unit,
    hostState: K0.C0_2,
    scope: ae.E_2
) {
    // Both paddings come before verticalScroll, so they wrap the scrolling area and stay in place
    // while the fields scroll; children are spaced 8 dp apart.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The selector gets the same onFieldChange callback, so stop-type edits take the same path
        // as the text fields below.
        StopTypeSelector(stop.isAddedStop, stop.stopType, onFieldChange)

        if (showBusinessToggle) {
            BusinessToggle(stop.isBusiness, onFieldChange)
        }

        // (0, 0) coordinates mean the stop has no location yet
        val hasNoLocation = stop.latitude == 0.0 && stop.longitude == 0.0

        // Location row
        val lockedMessage = stringResource(R.string.stop_location_locked)
        // The locked message is resolved here during composition because stringResource is
        // composable and cannot be called from inside the click handler when it later runs.
        val locationModifier = Modifier.clickable(
            onClick = LocationFieldClickHandler(isLocationLocked, hostState, lockedMessage, scope, locationStatus)
        )
        val locationLabel = stringResource(R.string.stop_location)
        // For example, a stop at 0.0, 0.0 shows the no-location text, while any other pair is
        // formatted through stop_location_format with latitude first, then longitude.
        val locationText = if (hasNoLocation) {
            stringResource(R.string.stop_no_location)
        } else {
            stringResource(R.string.stop_location_format, stop.latitude, stop.longitude)
        }
        // When locked, the hint is null and no supporting text shows; otherwise a null
        // locationStatus falls to the unavailable hint, since the safe call yields null, which is
        // not equal to true.
        val locationHint = if (!isLocationLocked) {
            if (locationStatus?.isAvailable() == true) {
                stringResource(R.string.stop_location_hint_available)
            } else {
                stringResource(R.string.stop_location_hint_unavailable)
            }
        } else {
            null
        }
        // The row is read-only with a no-op onValueChange, so it changes only through the click
        // modifier; enabled follows locationEditable, which is a separate flag from
        // isLocationLocked.
        FormTextField(
            modifier = locationModifier,
            label = locationLabel,
            value = locationText,
            readOnly = true,
            supportingText = locationHint,
            showChevron = true,
            enabled = locationEditable,
            isError = false,
            onValueChange = {}
        )

        // A null street is shown as empty text, as are the other nullable Stop strings below, and
        // each keystroke reports StopField.ADDRESS.
        FormTextField(
            label = stringResource(R.string.stop_address),
            value = stop.recipientStreet ?: "",
            required = true,
            focused = focusedField == StopField.ADDRESS,
            onValueChange = { onFieldChange(StopField.ADDRESS, it) }
        )

        FormTextField(
            label = stringResource(R.string.stop_address_2),
            value = stop.recipientStreet2 ?: "",
            onValueChange = { onFieldChange(StopField.ADDRESS_2, it) }
        )

        FormTextField(
            label = stringResource(R.string.stop_city),
            value = stop.recipientCity ?: "",
            required = true,
            focused = focusedField == StopField.CITY,
            onValueChange = { onFieldChange(StopField.CITY, it) }
        )

        val stateLabel = stringResource(R.string.stop_state)
        val recipientState = stop.recipientState ?: ""
        // Options are code-to-name pairs built from states in the given order and rebuilt on every
        // recomposition.
        FormStateDropdown(
            label = stateLabel,
            value = recipientState,
            options = states.map { it.code to it.name },
            required = true,
            focused = focusedField == StopField.STATE,
            onValueChange = { onFieldChange(StopField.STATE, it) }
        )

        // Zip gets a number keyboard and a maxLength of 10, while the text it reports is still a
        // plain String.
        FormTextField(
            label = stringResource(R.string.stop_zip),
            value = stop.recipientZip ?: "",
            keyboardType = KeyboardType.Number,
            maxLength = 10,
            required = true,
            focused = focusedField == StopField.ZIP,
            onValueChange = { onFieldChange(StopField.ZIP, it) }
        )

        // Recipient name
        FormTextField(
            label = stringResource(R.string.stop_recipient_name),
            value = stop.recipientName ?: "",
            onValueChange = { onFieldChange(StopField.RECIPIENT_NAME, it) }
        )

        // A null totalPackages shows as an empty field, and edits come back as raw text, so
        // turning them back into a number is left to whoever handles TOTAL_PACKAGES.
        FormTextField(
            label = stringResource(R.string.stop_total_packages),
            value = stop.totalPackages?.toString() ?: "",
            keyboardType = KeyboardType.Number,
            maxLength = 3,
            onValueChange = { onFieldChange(StopField.TOTAL_PACKAGES, it) }
        )

        FormTextField(
            label = stringResource(R.string.stop_premium_service),
            value = stop.premiumService ?: "",
            onValueChange = { onFieldChange(StopField.PREMIUM_SERVICE, it) }
        )

        // Instructions and the address notes below are both multiline with a maxLength of 255.
        FormTextField(
            label = stringResource(R.string.stop_instructions),
            value = stop.stopInstructions ?: "",
            maxLength = 255,
            multiline = true,
            onValueChange = { onFieldChange(StopField.STOP_INSTRUCTIONS, it) }
        )

        FormTextField(
            label = stringResource(R.string.stop_address_notes),
            value = stop.addressNotes ?: "",
            maxLength = 255,
            multiline = true,
            onValueChange = { onFieldChange(StopField.ADDRESS_NOTES, it) }
        )

        val sidLabel = stringResource(R.string.stop_sid)
        val sidValue = stop.sid ?: ""
        // The placeholder shows only while the SID value is empty.
        FormTextField(
            label = sidLabel,
            value = sidValue,
            placeholder = stringResource(R.string.stop_sid_placeholder),
            onValueChange = { onFieldChange(StopField.SID, it) }
        )

        // The phone keyboard affects only which keyboard appears; the value is still passed on as
        // entered.
        FormTextField(
            label = stringResource(R.string.stop_phone),
            value = stop.recipientPhone ?: "",
            keyboardType = KeyboardType.Phone,
            onValueChange = { onFieldChange(StopField.PHONE, it) }
        )

        // Tracking numbers are only editable on stops added by the driver
        FormTextField(
            label = stringResource(R.string.stop_tracking_number),
            value = stop.packageTrackingNumbers.firstOrNull() ?: "",
            enabled = stop.isAddedStop,
            onValueChange = { onFieldChange(StopField.TRACKING_NUMBER, it) }
        )

        // canDelete is nullable, and comparing it with == true treats null as false, so the button
        // stays hidden until canDelete is explicitly true.
        if (!stop.isAddedStop && canDelete == true) {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.delete_stop),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.delete_stop_background)),
                onClick = onDelete
            )
        }
    }
}
