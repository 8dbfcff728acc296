package common

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api2.formatTemporal
import app.schedule.CalendarItem
import com.talsatro.android.R

/**
 * The resources of the current context, for colours that the models resolve themselves.
 */
@Composable
fun resolveResources(): Resources = LocalContext.current.resources

/**
 * The events of the schedule, one card each, with a placeholder row for a selected day without
 * events.
 */
@Composable
fun CalendarItemsList(items: List<CalendarItem>, listState: LazyListState) {
    val resources = resolveResources()
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(items) { item ->
            when (item) {
                is CalendarItem.EventCard -> Card(Modifier.fillMaxWidth()) {
                    val event = item.event
                    Row(Modifier.height(64.dp)) {
                        Box(Modifier.width(6.dp).fillMaxHeight().background(Color(event.eventColor(resources))))
                        Column(Modifier.padding(8.dp)) {
                            Text(event.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                            val start = event.startDate?.formatTemporal("h:mm a")
                            val end = event.endDate?.formatTemporal("h:mm a")
                            Text(
                                listOfNotNull(item.date.formatTemporal("EEE, MMM d"), start, end).joinToString(" · "),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                is CalendarItem.EmptyDay -> Text(
                    stringResource(R.string.empty_schedule),
                    Modifier.padding(8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
