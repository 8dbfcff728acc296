/*
 * Fills a column with the annotation filter card: a Category chip row built from the default
 * filters, an Other row holding only the expiration filter, and a full-width Clear button. Both
 * rows share the same config and change callback, so a pick in either row hands a new config to
 * the same handler.
 */
package ui.maps.annotations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import app.ui.compose2.spacerHeight16
import com.talsatro.R

internal class PopUpCardContentLambda(
    private val config: AnnotationFilterConfig,
    private val onConfigChange: (AnnotationFilterConfig) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Category filter
        ChipSetFiltersLambda(
            chipSetScope = scope,
            config = config,
            label = "Category",
            onChange = onConfigChange,
            filters = AnnotationFilterConfig.defaultFilters
        )()

        // Expiration filter
        ChipSetFiltersLambda(
            chipSetScope = scope,
            config = config,
            label = "Other",
            onChange = onConfigChange,
            filters = listOf(AnnotationFilter.ExpirationFilter())
        )()

        // Clear button
        spacerHeight16()


        // Clear passes a new AnnotationFilterConfig built with its default arguments, replacing
        // whatever filters were chosen.
        TextButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = { onConfigChange.invoke(AnnotationFilterConfig()) }
        ) { Text(stringResource(R.string.action_clear), textAlign = TextAlign.Center) }
    }

}
