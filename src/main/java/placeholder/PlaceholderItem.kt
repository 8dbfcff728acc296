package placeholder

import state.AddressParts

/**
 * A loading row that stands in for a list entry until the data arrives; [index] keeps the rows of
 * one list apart.
 */
data class PlaceholderItem(val index: Int) : AddressParts
