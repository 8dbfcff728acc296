/*
 * Draws the header row for the active routes section of a lazy list, with the title centred
 * vertically against a trailing spacer.
 */
package app.admin

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.R

internal class ActiveRoutesHeaderItem(
    private val pullRefreshHandler: AdminScreenCallbacks,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TitleText(stringResource(R.string.manager_overview_active_routes))
            // The weighted spacer takes all the width left after the title, and its 48 dp height
            // makes the row at least 48 dp tall.
            Spacer(Modifier.weight(1f).height(48.dp))
        }
    }
}
