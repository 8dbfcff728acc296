/*
 * Lays out a preference row as a column with a title and a summary, followed by a radio button.
 * Both parts share one enabled flag, and RadioPreferenceLambda builds the button from checked,
 * content, label and value.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

class PreferenceRowLambda(private val titleRes: Int, private val enabled: Boolean, private val summaryRes: Int, private val checked: Boolean, private val content: (String, Any) -> Unit, private val label: String, private val value: Any): @Composable (RowScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override operator fun invoke(scope: RowScope) {
        // The weight gives the column the row's remaining width, which pushes the radio button to
        // the trailing edge.
        Column(modifier = with(scope) { Modifier.weight(1f) }) {
            // The title and summary are passed as resource ids, not strings.
            PreferenceText(titleRes, enabled = enabled)
            PreferenceSummary(summaryRes, enabled = enabled)
        }
        // Drops the minimum touch target around the radio button.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false, content = RadioPreferenceLambda(checked, content, label, value))
    }
}
