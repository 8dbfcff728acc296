/*
 * Maps an integer code to the first AlriLioDecimalStatType entry whose value matches, or UNKNOWN
 * if none does.
 */
package app.api.adapters

import com.talsatro.base.api.models.AlriLioDecimalStatType

object AlriLioDecimalStatTypeParser{

    fun fromValue(value: Int) : AlriLioDecimalStatType{
        return AlriLioDecimalStatType.entries.firstOrNull { it.value == value }?: AlriLioDecimalStatType.UNKNOWN
    }
}
