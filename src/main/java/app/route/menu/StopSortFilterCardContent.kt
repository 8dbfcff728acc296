/*
 * Builds the stop filter panel: an optional notice, four chip rows for type, status,
 * classification and other filters, a time-window chip and a clear banner. Every row receives the
 * same config and onConfigChanged, so each edit is reported as a whole StopFilterConfig for the
 * caller to keep and pass back in. The time chip only shows config.windowText and calls
 * onTimeClick; picking the window happens in the caller.
 */
package app.route.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.FilterStrings
import app.ui.compose2.ChipComponents
import timecard.FilterActionLambda
import theme.SectionSpacer as sectionSpacer
import app.ui.compose2.spacerHeight8
import androidx.compose.ui.res.stringResource
import app.form.labelChip
import com.talsatro.base.api.models.StopFilterConfig

@Composable
fun ColumnScope.StopSortFilterCardContent(
    showHidePreferenceNotice: Boolean,
    config: StopFilterConfig,
    onConfigChanged: (StopFilterConfig) -> Unit,
    onTimeClick: () -> Unit,
) {
    if (showHidePreferenceNotice) {
        Text(
            stringResource(FilterStrings.stop_filter_hide_preference_notice),
            style = MaterialTheme.typography.bodySmall,
        )
        spacerHeight8()
    }
    FilterChipRowContent(config, FilterStrings.stop_filter_type, onConfigChanged, StopFilterConfig.TYPES)
    FilterChipRowContent(config, FilterStrings.stop_filter_status, onConfigChanged, StopFilterConfig.STATUSES)
    FilterChipRowContent(config, FilterStrings.label_classifications, onConfigChanged, StopFilterConfig.CLASSIFICATIONS)
    FilterChipRowContent(config, FilterStrings.stop_filter_other, onConfigChanged, StopFilterConfig.OTHERS)
    labelChip(
        Modifier.fillMaxWidth(1f),
        stringResource(FilterStrings.stop_filter_time_label),
        config.windowText,
        onTimeClick,
    )
    sectionSpacer()
    // The clear action is remembered with onConfigChanged as its key, so it is rebuilt only when
    // that callback changes; a caller passing a fresh lambda on every recomposition would rebuild
    // it each time.
    val clearAction = remember(onConfigChanged) { FilterActionLambda(onConfigChanged, 1) }
    ChipComponents.Banner(
        Modifier.padding(16.dp).fillMaxWidth(1f).clickable { clearAction() },
        stringResource(FilterStrings.action_clear),
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primary,
    )
}
