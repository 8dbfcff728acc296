/*
 * A single wrapper that renders either the navigation settings panel or a schedule list. Each of
 * the two constructors fixes variant and fills the same untyped slots with different kinds of
 * values. invoke then casts those values back according to variant, so a slot's meaning depends
 * entirely on which constructor built the object.
 */
package app.navigation.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.SelectionState
import app.events.EventClickHandler
import app.events.PhoneSchedule
import com.talsatro.base.api.models.preferences.NavCameraBehavior

class SettingsOrListContent : Function2<Composer, Int, Unit> {
    // Selects which composable this instance invokes: 0 = settings panel, 1 = schedule list
    val variant: Int
    /**
     * These slots hold settings callbacks in variant 0 and schedule data in variant 1.
     */
    val locationName: Any?
    val enabled: Any?
    val showMap: Any?
    val source: Any?
    val sourceChips: Function<*>?
    val chips: Boolean

    /**
     * Builds the settings variant. The settings object, three callbacks, a no-argument callback
     * and a Boolean go into the shared slots.
     */
    constructor(
        locationName: NavigationSettings,
        enabled: Function2<String, Any, Unit>,
        showMap: Function2<String, NavCameraBehavior, Unit>,
        source: Function2<String, Any, Unit>,
        sourceChips: Function0<Unit>,
        chips: Boolean,
        changedFlags: Int
    ) {
        this.variant = 0
        this.locationName = locationName
        this.enabled = enabled
        this.showMap = showMap
        this.source = source
        this.sourceChips = sourceChips
        this.chips = chips
    }

    /**
     * Builds the schedule variant. Its parameters start with the Boolean chips, and overload
     * resolution picks this constructor whenever the first argument is a Boolean.
     */
    constructor(
        chips: Boolean,
        locationName: SelectionState?,
        enabled: List<*>?,
        showMap: List<*>,
        source: LazyListState,
        sourceChips: EventClickHandler?,
        changedFlags: Int
    ) {
        this.variant = 1
        this.chips = chips
        this.locationName = locationName
        this.enabled = enabled
        this.showMap = showMap
        this.source = source
        this.sourceChips = sourceChips
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only constructor-set values of 0 or 1 exist, so the else branch serves variant 1.
        when (variant) {
            0 -> {
                // The settings branch passes updateChangedFlags(1) and ignores the incoming
                // changed value.
                val changed2 = updateChangedFlags(1)
                NavigationSettingsPanel(
                    this.locationName as NavigationSettings,
                    this.enabled as Function2<String, Any, Unit>,
                    this.showMap as Function2<String, NavCameraBehavior, Unit>,
                    this.source as Function2<String, Any, Unit>,
                    this.sourceChips as Function0<Unit>,
                    this.chips,
                    composer,
                    changed2
                )
            }
            else -> {
                // The schedule branch uses the fixed value 4609 instead, and it too ignores the
                // incoming changed value.
                val changed2 = updateChangedFlags(4609)
                // locationName, enabled and sourceChips may be null here, while showMap and source
                // must not be.
                PhoneSchedule(
                    this.chips,
                    this.locationName as SelectionState?,
                    this.enabled as List<*>?,
                    this.showMap as List<*>,
                    this.source as LazyListState,
                    this.sourceChips as EventClickHandler?,
                    composer,
                    changed2
                )
            }
        }
    }
}
