/*
 * Makes the same DisplayableList call with the same six fields as FlowTreeAltLambda, passing the
 * composer from invoke and returning oc.E_2.a.
 */
package app.ui.compose2;

import app.map.state.StopDisplayState;
import app.mydrive.SheetActionLambda;
import app.ui.stops.StopSelectionListener;

public final class FlowTreeLambda implements Cc.p_2 {
    public final StopDisplayState context;
    public final StopSelectionListener source;
    public final SheetActionLambda model;
    public final Cc.l_2 callback;
    public final boolean enabled;
    public final int mask;
    public FlowTreeLambda(StopDisplayState stopDisplayState,
             StopSelectionListener stopSelectionListener,
             SheetActionLambda sheetActionLambda,
             Cc.l_2 callback, boolean enabled, int mask) {
        // context, source and model take the state, listener and sheet lambda in that order, under
        // names that differ from the parameters.
        context = stopDisplayState;
        source = stopSelectionListener;
        model = sheetActionLambda;
        this.callback = callback;
        this.enabled = enabled;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // mask 4 becomes 5 before Id.H_2.t. composerArg must be a K0.k_2, or the cast throws
        // ClassCastException.
        DisplayComponents.DisplayableList(context, source, model, callback, enabled, composer, Id.H_2.t(mask | 1));
        return oc.E_2.a;
    }
}
