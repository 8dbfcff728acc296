/*
 * Draws one full-width, clickable row for a StopDisplay, and tapping it passes that StopDisplay to
 * onSelect. The background comes from the theme's selection colors, chosen by state.isSelected,
 * while the separate selected argument reaches only TabText.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose2.LocalAppTheme as LocalColorValues

class TabItemContent(private val onSelect: (StopDisplay) -> Unit, private val state: StopDisplay, private val selected: Boolean) {
    @Composable
    fun Content() {
        val lineColor = if (state.isSelected) {
            LocalColorValues.current.onSurfacePrimarySelection
        } else {
            LocalColorValues.current.palette.onSurfaceSelection
        }
        Surface(
            modifier = Modifier.fillMaxWidth().itemPadding()
                .clickable(onClick = remember(onSelect, state) { { onSelect.invoke(state) } }),
            color = lineColor
        ) {
            TabText(state, selected)
        }
    }
}
