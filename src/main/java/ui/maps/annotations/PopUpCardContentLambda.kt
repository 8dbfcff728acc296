package ui.maps.annotations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.banner
import app.ui.compose2.spacerHeight16
import com.talsatro.R
import C0.l0_2
import p0.q_2

/**
 * Both chip sets share one config and callback, so each chip change reports a whole new config.
 */
internal class PopUpCardContentLambda(
    private val config: AnnotationFilterConfig,
    private val onConfigChange: (AnnotationFilterConfig) -> Unit,
) : @Composable q_2.() -> Unit {
    @Composable
    override operator fun invoke(scope: q_2) {
        // Category filter
        scope.ChipSet(
            config = config,
            label = "Category",
            onChange = onConfigChange,
            filters = AnnotationFilterConfig.defaultFilters
        )

        // Expiration filter
        scope.ChipSet(
            config = config,
            label = "Other",
            onChange = onConfigChange,
            filters = listOf(AnnotationFilter.ExpirationFilter())
        )

        // Clear button
        spacerHeight16()


        // Clear passes a default AnnotationFilterConfig, which resets the category and expiration
        // filters together.
        banner(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = l0_2.a_5.current.b(),
            text = stringResource(R.string.action_clear),
            isError = false,
            textAlign = TextAlign.Center,
            onClick = { onConfigChange.invoke(AnnotationFilterConfig()) }
        )
    }

}
