/*
 * Renders a padded, full-width card with a bold label on top and then two equal-width columns
 * headed TODAY and WEEK. Under the headings it shows the day and week durations. At the bottom is
 * a full-width button filled with the given color resource, which shows url as its text and calls
 * onClickReportUrl on click.
 */
package timecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widgets.ActionButton
import theme.SectionSpacer
import java.time.Duration

@Composable
fun DurationSummary(
    label: String,
    colorResId: Int,
    url: String,
    onClickReportUrl: () -> Unit,
    todayDuration: Duration,
    weekDuration: Duration
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        Text(
            label,
            Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        SectionSpacer()

        // This row and the next use the same 18dp start padding and weight 1f per cell, so each
        // duration lines up under its heading.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp)
        ) {
            Text("TODAY", Modifier.weight(1f), textAlign = TextAlign.Left, style = MaterialTheme.typography.h6)
            Text("WEEK", Modifier.weight(1f), textAlign = TextAlign.Left, style = MaterialTheme.typography.h6)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 0.dp)
        ) {
            // Order must match the headings above, today first and then week.
            DurationText(Modifier.weight(1f), todayDuration)
            DurationText(Modifier.weight(1f), weekDuration)
        }
        SectionSpacer()
        // colorResource resolves colorResId during composition, so it must be a valid color
        // resource id; the url is only shown as text, and any opening is left to onClickReportUrl.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = url,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colorResId)),
            onClick = onClickReportUrl
        )
    }
}
