/*
 * Stores the arguments for one of two composables and draws it when called with a composer. The
 * constructor taking a CloseAction sets kind 0, which draws ManagerMapToolbar. The constructor
 * taking a StopSelectionHandlerImpl sets kind 1, which draws StopDetailsPanel. The fields are
 * typed Any? and cast back in invoke, so each field's real type depends on which constructor set
 * it.
 */
package managermap

import Id.H_2
import K0.k_2
import app.manager.CloseAction
import app.manager.StopDetailsPanel
import app.ui.stops.StopSelectionHandlerImpl
import r0.K_2

class ManagerMapBinding : Function2<k_2, Int, Unit> {

    val kind: Int
    val handler: Any?
    val stateHolder: Any?
    val flag: Boolean

    constructor(
        handler: StopSelectionHandlerImpl,
        stateHolder: K_2,
        flag: Boolean,
        unused: Int,
    ) {
        // Any nonzero kind reaches the StopDetailsPanel branch, and this constructor always sets
        // 1.
        kind = 1
        this.handler = handler
        this.stateHolder = stateHolder
        this.flag = flag
    }

    constructor(
        flag: Boolean,
        s: CloseAction,
        listener: ShowListAction,
        unused: Int,
    ) {
        this.kind = 0
        this.flag = flag
        // The CloseAction goes into handler and the listener into stateHolder, so kind 0 reads
        // them from those swapped-looking fields.
        this.handler = s
        this.stateHolder = listener
    }

    override fun invoke(composer: k_2, changed: Int) {
        when (kind) {
            0 -> {
                val s = handler as CloseAction
                val listener = stateHolder as ShowListAction
                val t = H_2.t(1)
                ManagerMapToolbar(flag, s, listener, composer, t)
            }

            else -> {
                val handler = handler as StopSelectionHandlerImpl
                val stateHolder = stateHolder as K_2
                val t = H_2.t(9)
                StopDetailsPanel(handler, stateHolder, flag, composer, t)
            }
        }
    }
}
