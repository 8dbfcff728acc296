/*
 * Lays out a 280dp-wide scrolling drawer: an elevated header built by DrawerHeaderContent from the
 * DrawerInfoState, then the caller's items, a divider and the state's appInfo text. The onClick
 * callback is passed straight to the header's switch chip, and contentPadding applies only to the
 * lower section, never to the header.
 */
package app.drawer2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme

@Composable
fun DrawerBodyContent(
    contentPadding: PaddingValues,
    info: DrawerInfoState,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
	// The whole column scrolls, so the header moves with the items instead of staying pinned.
	Column(
		modifier =
			Modifier.Companion
				.width(280.dp)
				.verticalScroll(rememberScrollState()),
	) {
		Surface(
			modifier = Modifier.fillMaxWidth(),
			color = LocalAppTheme.current.secondarySurface,
			elevation = 8.dp,
		) {
			DrawerHeaderContent(
				state = info,
				onSwitchClick = onClick
			)
		}
		Column(
			modifier =
				Modifier.Companion
					.fillMaxWidth()
					.padding(contentPadding),
		) {
			// The 8dp padding plus 4dp more on top gives 12dp above the first item and 8dp on the
			// other sides.
			Column (modifier = Modifier.Companion.padding(8.dp).padding(top = 4.dp)) {
				content()
				Divider(
					modifier = Modifier.padding(vertical = 8.dp),
					color = LocalAppTheme.current.divider,
					thickness = 3.dp
				)
				Text(
					info.appInfo,
					modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
				)
			}
		}
	}
}
