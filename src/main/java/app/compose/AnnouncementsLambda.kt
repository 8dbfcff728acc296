/*
 * Handles two button clicks picked by type. Type 0 casts its arguments to a tracker, a drawer
 * state and a scope, and runs AnnouncementsDrawerToggle with them. Any other type toggles one
 * annotation category and passes a new filter config to the change callback.
 */
package app.compose

import androidx.compose.material.DrawerState
import analytics.CompositeAnalyticsTracker
import ui.maps.annotations.AnnotationFilter
import ui.maps.annotations.AnnotationFilterConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Generic lambda used for various button clicks
 */
internal class AnnouncementsLambda(
    private val componentType: Any,
    private val composeType: Any,
    private val repository: Any,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        if (type == 0) {
            // Args: [0] analyticsTracker, [1] drawerState, [2] coroutineScope
            val analyticsTracker = componentType as CompositeAnalyticsTracker
            val drawerState = composeType as DrawerState
            val coroutineScope = repository as CoroutineScope

            AnnouncementsDrawerToggle(analyticsTracker, drawerState, coroutineScope).invoke()
        } else {
            // Args: [0] onConfigChange, [1] config, [2] filter
            val config = composeType as AnnotationFilterConfig
            val filter = repository as AnnotationFilter

            // Toggle the filter; selecting a default id clears the other default ids first.
            val newItems = config.items.toMutableSet()
            val idToRemove = filter.categoryId

            if (newItems.contains(idToRemove)) {
                newItems.remove(idToRemove)
            } else {
                // Example with items {A, D1} and defaults {D1, D2}: tapping D2 removes D1, then
                // adds D2, giving {A, D2}, while tapping A just removes it, giving {D1}.
                val defaults = AnnotationFilterConfig.defaultIds
                if (defaults.contains(idToRemove)) {
                    for (item in defaults) {
                        newItems.remove(item)
                    }
                }
                newItems.add(idToRemove)
            }

            // The new config is built from a mutable copy, so the set inside the incoming config
            // is left unchanged.
            val updatedConfig = AnnotationFilterConfig(items = newItems)
            (componentType as Function1<AnnotationFilterConfig, Unit>).invoke(updatedConfig)
        }
    }
}
