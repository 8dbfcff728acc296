/*
 * Draws one full-width, rounded, clickable row for a drawer mode choice, with its label taken from
 * a string resource.
 */
package app.drawer2

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme

@Composable
fun SwitchModeOption(
    @StringRes labelRes: Int,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
	// Disabled options are not shown at all
	if (!enabled) return
	// The unselected background is Color.Unspecified, so those rows draw no fill and only the
	// selected option is highlighted.
	val backgroundColor = if (selected) LocalAppTheme.current.secondarySurface else Color.Unspecified
	// Clipping comes before background so the highlight has rounded corners; clicks are disabled
	// on the selected row, so onClick fires only when choosing a different option.
	Row(
		modifier = Modifier
			.clip(RoundedCornerShape(4.dp))
			.background(backgroundColor)
			.clickable(enabled = !selected, onClick = onClick)
			.padding(horizontal = 16.dp, vertical = 16.dp)
			.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Selected text uses onSurfaceVariant to contrast with the secondarySurface highlight.
		Text(
			stringResource(labelRes),
			color = if (selected) LocalAppTheme.current.onSurfaceVariant else MaterialTheme.colors.onSurface,
			style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
		)
	}
}
