package app.route.menu

/**
 * The current sort state: sort property and direction.
 *
 * @property sortProperty property to sort by.
 * @property ascending true for ascending order, false for descending order.
 */
class StopSortState(val sortProperty: StopSortProperty, val ascending: Boolean)
