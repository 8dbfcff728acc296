/*
 * Connects a StopFilterHandler to FilterMenuContent. It collects the stored filter config as
 * Compose state, starting from StopFilterConfig.RESET, and passes the handler's state holders and
 * method references to the menu.
 */
package app.route.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.talsatro.base.api.models.StopFilterConfig

@Composable
fun FilterHandlerContent(filterHandler: StopFilterHandler, isWaypoint: Boolean = false) {
    val config = filterHandler.stopFlow.collectAsState(StopFilterConfig.RESET).value
    FilterMenuContent(
        config,
        filterHandler.menuOpen.value,
        filterHandler.windowOptions,
        filterHandler.expanded.value,
        isWaypoint,
        filterHandler::hideMenu,
        filterHandler::onConfigChange,
        filterHandler::showWindowOptions,
    )
}
