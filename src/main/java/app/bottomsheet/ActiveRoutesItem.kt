/*
 * Draws the active-routes section header in a row. A weighted spacer fills the remaining width, so
 * the header stays at the leading edge.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.admin.SectionHeader

@Composable
fun ActiveRoutesItem() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionHeader(stringResource(R.string.manager_overview_active_routes))
        // Weight 1f takes all width the header leaves free, and the 48 dp height sets the row's
        // minimum height even if the header is shorter.
        Spacer(Modifier.weight(1f).height(48.dp))
    }
}
