package app.sid

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.SidInfo
import app.ui.compose2.ChipComponents

/**
 * A stop's SID as a chip in the SID's own colours: striped SIDs on the padded chip, the others on
 * the outlined stop chip.
 */
@Composable
fun SidChip(sidInfo: SidInfo) {
    val text = stringResource(R.string.sid_format, sidInfo.sid)
    if (sidInfo.isStriped) {
        ChipComponents.StopChipWithPadding(
            text = text,
            backgroundColor = sidInfo.bgColor,
            textColor = sidInfo.textColor
        )
    } else {
        ChipComponents.OutlinedStopChip(
            text = text,
            backgroundColor = sidInfo.bgColor,
            textColor = sidInfo.textColor
        )
    }
}
