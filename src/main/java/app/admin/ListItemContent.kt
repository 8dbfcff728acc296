package app.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One route row of the manager overview. A tap selects the route on [listener] and opens it
 * through [routeClickHandler]; the selected route is outlined.
 */
internal class ListItemContent(
    private val routes: List<ActiveRouteState>,
    private val selected: ActiveRouteState,
    private val listener: AdminScreenCallbacks,
    private val routeClickHandler: StopActionListener,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val route = routes[index]
        val border = if (route.routeId == selected.routeId) BorderStroke(3.dp, MaterialTheme.colors.primary) else null
        Card(
            modifier = Modifier.fillMaxWidth().clickable {
                listener.onChange(route)
                routeClickHandler.onStopClick(route)
            },
            border = border,
        ) {
            Column(Modifier.padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(route.routeName, style = MaterialTheme.typography.h6)
                    Text(
                        route.driverName,
                        style = MaterialTheme.typography.subtitle1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(route.stopsProgressText, style = MaterialTheme.typography.body2)
                    Text(route.packagesProgressText, style = MaterialTheme.typography.body2)
                    Text(route.stopsPerHourText, style = MaterialTheme.typography.body2)
                    if (route.exceptions > 0) {
                        Text(route.exceptions.toString(), color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
                    }
                }
                LinearProgressIndicator(progress = route.stopsProgress, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
