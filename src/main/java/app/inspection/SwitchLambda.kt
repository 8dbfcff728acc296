/*
 * Kind 1 returns a stop's deliverFrom time, or LocalTime.MAX when that is null. Kinds 0 and 2 mark
 * a PopUpToBuilder inclusive. Any other kind returns an Item's value.
 */
package app.inspection

import androidx.navigation.PopUpToBuilder

import com.talsatro.base.api.models.Stop

import java.time.LocalTime

import model.Item

// Several small lambdas sharing one class; kind selects which one runs.
class SwitchLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> (p1 as Stop).deliverFrom ?: LocalTime.MAX
            // The return inside let exits invoke itself, so this returns Unit rather than the
            // builder.
            2 -> (p1 as PopUpToBuilder).apply { inclusive = true }.let { return Unit }
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }.let { return Unit }
            else -> (p1 as Item).value
        }
    }
}
