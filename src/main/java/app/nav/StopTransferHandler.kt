/*
 * Dual-purpose callback. Variant 0 flags a shared boolean and adds one back-stack entry, and every
 * other variant fills a dialog's button list for transferring stops. The four constructor fields
 * change meaning with the variant, so each branch casts them to its own types.
 */
package app.nav

import android.os.Bundle
import components.DialogButtons
import app.admin.ItemLambdaSelector
import f3.NavBackStackEntry
import f3.NavDestination
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.navigation.ui.MapViewLambda
import res.Strings
import app.ui.stops.DeselectStopsAction
import transfer.TransferStopsController

class StopTransferHandler(
    @JvmField val serializableArg: Serializable,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val entry = o as NavBackStackEntry
                (serializableArg as Ref.BooleanRef).element = true
                // An empty list is passed because this path hands over only the single entry.
                val noEntries = emptyList<NavBackStackEntry>()
                (firstArg as BackStackController).addEntry(secondArg as NavDestination, thirdArg as Bundle?, entry, noEntries)
                return Unit
            }
            else -> {
                val buttons = o as List<Any?>
                val undeliveredStops = serializableArg as ArrayList<*>
                val selectedStops = firstArg as LinkedHashSet<*>
                val controller = secondArg as TransferStopsController
                val stops = thirdArg as List<*>
                // Buttons are appended in this order: cancel, then the optional undelivered-only
                // action, then transfer all.
                DialogButtons.cancelButton(Strings.action_cancel, ItemLambdaSelector(2), buttons)
                // Only offer a partial transfer when some selected stops are already delivered
                if (undeliveredStops.size < selectedStops.size) {
                    DialogButtons.secondaryButton(Strings.transfer_only_undelivered, MapViewLambda(controller, stops, selectedStops, 1), buttons)
                }
                DialogButtons.primaryButton(Strings.transfer_all, DeselectStopsAction(controller, stops, selectedStops), buttons)
                return Unit
            }
        }
    }
}
