package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.admin.ActiveRouteState
import app.compose.StopCard
import app.ui.compose2.StopDisplay

/**
 * The manager map's sheet for a focused route (written from its caller, managermap.BottomSheetContent):
 * the route's name, driver and progress over its stops as the route's stop selection last posted them
 * (filtered and sorted). The header's height is the sheet's peek height ([BottomSheetScaffoldListener.onScaleChange],
 * in dp); a stop row reports its tap ([BottomSheetScaffoldListener.onStopClick]).
 */
@Composable
fun StopsSheetContent(
    route: ActiveRouteState,
    filteredStops: List<StopDisplay>,
    listener: BottomSheetScaffoldListener,
) {
    val density = LocalDensity.current
    Surface(shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp), color = Color.White, elevation = 4.dp) {
        Column(Modifier.fillMaxWidth()) {
            Column(
                Modifier.fillMaxWidth()
                    .onSizeChanged { listener.onScaleChange(with(density) { it.height.toDp().value }) }
                    .padding(16.dp)
            ) {
                DragHandle(false)
                Text(route.routeName, style = MaterialTheme.typography.h6)
                Text(route.driverName, style = MaterialTheme.typography.body2)
                Text(route.stopsProgressText, style = MaterialTheme.typography.body2)
            }
            LazyColumn(Modifier.fillMaxWidth()) {
                items(filteredStops, key = { it.stopKey }) { stop ->
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        StopCard(stop, true) { listener.onStopClick(it) }
                        Divider()
                    }
                }
            }
        }
    }
}
