@file:JvmName("TimerScreens")

package timecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talsatro.android.R
import theme.SectionSpacer
import widgets.ActionButton
import java.time.Duration

/**
 * A duration as hours and minutes (e.g. 1h 05m), or minutes and seconds when [showSeconds] is set.
 */
@Composable
fun DurationText(modifier: Modifier = Modifier, duration: Duration, showSeconds: Boolean = false) {
    val text = if (showSeconds) {
        "%d:%02d".format(duration.toMinutes(), duration.seconds % 60)
    } else {
        "%dh %02dm".format(duration.toHours(), duration.toMinutes() % 60)
    }
    Text(text, modifier, style = MaterialTheme.typography.h5)
}

/**
 * The time card for shift or drive time: today's and this week's totals and the toggle button.
 */
@Composable
fun DurationCard(
    label: String,
    colorResId: Int,
    buttonText: String,
    onClick: () -> Unit,
    today: Duration,
    week: Duration
) {
    DurationLabelContent(label, colorResId, buttonText, onClick, today, week).Content()
}

/**
 * The break card: while a break runs it counts down [label], the time left; the two buttons ask
 * for a 15 or 30 minute break and are enabled only when [visible] is set.
 */
@Composable
fun TimerSurface(visible: Boolean, onClick: () -> Any?, onLongPress: () -> Any?, label: Duration) {
    Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colors.secondaryVariant) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text(
                stringResource(R.string.timecard_set_break_dialog_title),
                Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
            SectionSpacer()
            if (!label.isZero && !label.isNegative) {
                DurationText(Modifier.padding(start = 18.dp), label, true)
                SectionSpacer()
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.worked_shift_review_15_minutes_break),
                    enabled = visible,
                    onClick = { onClick() }
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.worked_shift_review_30_minutes_break),
                    enabled = visible,
                    onClick = { onLongPress() }
                )
            }
        }
    }
}
