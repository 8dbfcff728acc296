/*
 * Supplies default text and icon resources for a zero state, with a toString that shows both
 * resource ids.
 */
package state

import com.talsatro.android.R

data class ZeroState(
    override val textRes: Int = R.string.zero_string,
    override val iconRes: Int = R.drawable.value
) : AddressParts {

    override fun toString(): String {
        return "ZeroState(textRes=$textRes, iconRes=$iconRes)"
    }
}
