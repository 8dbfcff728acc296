/*
 * Builds the tag strings first, each added only when its flag is on and it has something to show,
 * then draws them as one row. Notes and instructions follow, each on its own line, only when not
 * compact. The tag order in the list is the order shown.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.talsatro.base.api.models.packages.SignatureLevel

/**
 * The details of a stop below its address: one line of tags (sequence, stop type, signature,
 * SID, packages, completion or time window, new), then notes and instructions. Each show flag
 * hides its part; compact leaves out notes and instructions.
 */
@Composable
fun StopDetails(
    stop: StopDisplay,
    showSequence: Boolean = true,
    showClassification: Boolean = true,
    showStopType: Boolean = true,
    showSubmit: Boolean = true,
    showTime: Boolean = true,
    showSid: Boolean = true,
    showPackages: Boolean = true,
    showNotes: Boolean = true,
    showInstructions: Boolean = true,
    showSignature: Boolean = true,
    showUnread: Boolean = true,
    compact: Boolean = false
) {
    // The 2dp gap falls only between the tag row and the notes and instructions lines below it.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // buildList is inline, so the composable string lookups inside it run as part of this
        // composition.
        val tags = buildList {
            if (showSequence) add("#${stop.seq}")
            if (showStopType) add(stop.stopType.name)
            if (showClassification && stop.isBusiness) add(stringResource(R.string.label_business))
            // A stop with signature level NONE adds no tag; any other level adds its abbreviation.
            if (showSignature && stop.stopSignatureLevel != SignatureLevel.NONE) add(stop.stopSignatureLevel.abbr)
            if (showSid) add(stringResource(R.string.sid_format, stop.sidInfo.sid))
            // The count is passed twice: once to pick the plural form and once as the number in
            // the text, so 1 and 3 can read differently.
            if (showPackages) add(pluralStringResource(R.plurals.packages_format, stop.totalPackages, stop.totalPackages))
            // A completed stop shows when it was completed; an open one its time window.
            if (showSubmit && stop.stopCompleted) stop.completedTimeText?.let { add(it) }
            // Completion and window are exclusive on stopCompleted, so at most one of them shows;
            // a null text adds nothing.
            if (showTime && !stop.stopCompleted) stop.windowText?.let { add(it) }
            if (showUnread && stop.isNew) add(stringResource(R.string.action_new))
        }
        // With every tag off or empty, no row is placed, so it adds neither height nor a gap.
        if (tags.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                tags.forEach { Text(it, style = MaterialTheme.typography.labelMedium) }
            }
        }
        if (!compact) {
            // Null or blank notes draw nothing; otherwise the text follows the localised label and
            // a colon.
            if (showNotes) stop.notes?.takeIf { it.isNotBlank() }?.let {
                Text("${stringResource(R.string.notes)}: $it", style = MaterialTheme.typography.bodySmall)
            }
            if (showInstructions) stop.instructions?.takeIf { it.isNotBlank() }?.let {
                Text("${stringResource(R.string.instructions)}: $it", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
