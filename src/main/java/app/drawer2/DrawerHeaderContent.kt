/*
 * Builds the drawer header: the logo, the user's full name, the company name and, when the state
 * allows a mode switch, an outlined chip that calls onSwitchClick. Everything shown comes from
 * DrawerInfoState, and the header keeps no state of its own.
 */
package app.drawer2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.ChipComponents
import app.ui.compose2.MediumSpacer
import app.ui.compose2.LocalAppTheme
import app.resources.R

@Composable
fun DrawerHeaderContent(
    state: DrawerInfoState,
    onSwitchClick: () -> Unit
) {
	// statusBarsPadding comes after the 16dp padding, so the status-bar inset is added inside that
	// margin.
	Column(
		modifier =
			Modifier.Companion
				.fillMaxWidth()
				.padding(16.dp)
				.statusBarsPadding(),
	) {
		Image(
			painter = painterResource(R.drawable.full_logo_white),
			contentDescription = "Brightpath Logo",
			modifier = Modifier.padding(bottom = 8.dp)
		)
		// The name is first and last joined by one space, so an empty lastName leaves a trailing
		// space.
		Text(
			text = "${state.firstName} ${state.lastName}",
			modifier = Modifier.padding(bottom = 4.dp),
			color = LocalAppTheme.current.onSurfaceVariant,
			style = MaterialTheme.typography.h5
		)
		Text(
			text = state.companyName,
			color = LocalAppTheme.current.onSurfaceVariant
		)

		// If both flags are true, the label says Driver because showSwitchToDriverMode is checked
		// first; onSwitchClick is the same in either case.
		if (state.showSwitchToDriverMode || state.showSwitchToManagerMode) {
			MediumSpacer()
			// The disabled colors are the enabled ones at 20% alpha.
			ChipComponents.OutlinedChip(
				modifier = Modifier
					.fillMaxWidth(),
				text = "Switch to ${if (state.showSwitchToDriverMode) "Driver" else "Manager"}",
				colors = ButtonDefaults.buttonColors(
					backgroundColor = Color(0xFFE0E0E0),
					contentColor = Color.Black,
					disabledBackgroundColor = Color(0xFFE0E0E0).copy(alpha = 0.2f),
					disabledContentColor = Color.Black.copy(alpha = 0.2f)
				),
				textStyle = MaterialTheme.typography.button.copy(fontSize = 12.sp),
				onClick =  onSwitchClick
			)
		}
	}
}
