/*
 * Holds one dashboard statistic: its title, display text and hidden flag.
 */
package app.compose

import state.AddressParts

data class DashboardStat(
    val title: String,
    val displayValue: String,
    val shouldBeHidden: Boolean
) : AddressParts
