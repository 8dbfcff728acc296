/*
 * Holds the selected stop filter ids plus an optional label for the chosen time window, and
 * returns new copies when a filter is toggled or the window is cleared. The companion groups
 * filters by category and derives id sets from them, which flipId uses so that selecting one id
 * clears the others in its group. OTHERS has no id set, so its filters toggle independently.
 */
package com.talsatro.base.api.models

import app.manager.StopFilter
import app.support3.StringResources

data class StopFilterConfig(
    val items: Set<Int> = emptySet(),
    val windowText: String? = null
) {
    companion object {

        val TYPES: List<StopFilter> = listOf(
            StopFilter.DeliveriesFilter(),
            StopFilter.PickupsFilter()
        )

        val STATUSES: List<StopFilter> = listOf(
            StopFilter.PendingFilter(false),
            StopFilter.AttemptedFilter(false),
            StopFilter.DeliveredFilter(false)
        )

        val TIME_WINDOWS: List<StopFilter> = listOf(
            StopFilter.TimeSlot9Filter(),
            StopFilter.TimeSlot10Filter(),
            StopFilter.TimeSlot11Filter(),
            StopFilter.TimeSlot12Filter(),
            StopFilter.TimeSlot13Filter(),
            StopFilter.NextTwoHoursFilter()
        )

        val CLASSIFICATIONS: List<StopFilter> = listOf(
            StopFilter.BusinessFilter(),
            StopFilter.ResidentialFilter()
        )

        val OTHERS: List<StopFilter> = listOf(
            StopFilter.WindowOnlyFilter(),
            StopFilter.ExpressFilter(),
            StopFilter.FlaggedFilter(),
            StopFilter.UnverifiedFilter()
        )

        /**
         * Each group's typeId values are collected into a set, and flipId treats ids in the same
         * set as mutually exclusive.
         */
        val TYPES_MAP: Set<Int> = TYPES.mapTo(mutableSetOf()) { stopFilter -> stopFilter.typeId }
        val STATUSES_MAP: Set<Int> = STATUSES.mapTo(mutableSetOf()) { stopFilter -> stopFilter.typeId }
        val TIME_WINDOWS_MAP: Set<Int> =
            TIME_WINDOWS.mapTo(mutableSetOf()) { stopFilter -> stopFilter.typeId }
        val CLASSIFICATIONS_WINDOW_MAP: Set<Int> =
            CLASSIFICATIONS.mapTo(mutableSetOf()) { stopFilter -> stopFilter.typeId }

        /**
         * This is a getter, so every access builds a fresh empty config.
         */
        val RESET: StopFilterConfig
            get() = StopFilterConfig()

        /**
         * Clears every id of group from newSet, but only when id itself belongs to group;
         * otherwise newSet is left unchanged.
         */
        fun handleGrouped(id: Int, newSet: MutableSet<Int>, group: Set<Int>) {
            if (group.contains(id)) {
                for (groupId in group) {
                    newSet.remove(groupId)
                }
            }
        }
    }

    /**
     * Set at construction from items, this is true when nothing is selected.
     */
    val notFiltered = items.isEmpty()

    fun flipId(id: Int): StopFilterConfig {
        val newSet = items.toMutableSet()
        // If we just want to reverse the one we flipped, we are done!
        if (newSet.contains(id)) {
            newSet.remove(id)
        } else {
            // Otherwise we need to deal with "grouped" filters, filters that cannot be selected
            // at the same time (window: 9 AM, window: 10 AM, etc)
            handleGrouped(id, newSet, TYPES_MAP)
            handleGrouped(id, newSet, STATUSES_MAP)
            handleGrouped(id, newSet, TIME_WINDOWS_MAP)
            handleGrouped(id, newSet, CLASSIFICATIONS_WINDOW_MAP)
            // And once we removed the groups, we add the turned on filter. This way, if there was
            // a 9 AM room filter, we can turn on 10 AM and the 9AM will be turned off!
            newSet.add(id)
        }
        // For example, with TimeSlot9Filter's id selected, flipping TimeSlot10Filter's id clears
        // all window ids and then adds the new one, so the label comes from TimeSlot10Filter. When
        // no window id remains, text is null.
        val text: String? =
            newSet.intersect(TIME_WINDOWS_MAP).firstOrNull()
                ?.let {
                    val filter = StopFilter.StopFilterFactory.create(it, false)
                    val id = filter.labelResId
                    // A labelResId of -1 means there is no string resource, so the filter's
                    // describe() text is used instead.
                    if (id == -1) {
                        filter.describe()
                    } else {
                        StringResources.getStringById(id)
                    }
                }

        return copy(newSet, text)
    }

    fun isSelected(id: Int): Boolean {
        return this.items.contains(id)
    }

    fun removeWindowFilter(): StopFilterConfig {
        val windows = TIME_WINDOWS_MAP
        // Drops every time-window id and clears windowText, while ids from other groups stay
        // selected.
        return this.copy(this.items.filter { !windows.contains(it) }.toSet(), null)
    }

    fun selectedWindow(): Int {
        // Returns the first selected time-window id in items order, or -1 when no window is
        // selected.
        return this.items.intersect(TIME_WINDOWS_MAP).firstOrNull() ?: -1
    }
}
