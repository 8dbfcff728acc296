/*
 * Stores the inputs of ManagerRouteDetailScreenKt.FilterToolbar and calls it with the Composer it
 * receives. The boxed Integer second argument is unboxed and dropped.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipSelectionLambda implements Function2 {
    public final Integer selectedIndex;
    public final SelectionHandleLambdaItems items;
    public final AdminScreenCallbacks callbacks;
    public final RouteActions options;
    public final boolean selected;
    public final boolean enabled;

    /**
     * The changed parameter is accepted but not kept, so no caller-supplied flag value ever
     * reaches FilterToolbar.
     */
    public ChipSelectionLambda(Integer selectedIndex, SelectionHandleLambdaItems items, RouteActions options, AdminScreenCallbacks callbacks, boolean selected, boolean enabled, int changed) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.options = options;
        this.callbacks = callbacks;
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SelectionHandleLambdaItems items = this.items;
        RouteActions options = this.options;
        // The flag value is the constant 1 rather than a captured one, so every invocation passes
        // the same Id.H_2.t(1) result.
        int flags = 1;
        int changed = Id.H_2.t(flags);
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        AdminScreenCallbacks callbacks = this.callbacks;
        Integer selectedIndex = this.selectedIndex;
        // Arguments go in the constructor's order, with options before callbacks. This differs
        // from the order in which the fields are declared.
        ManagerRouteDetailScreenKt.FilterToolbar(selectedIndex, items, options, callbacks, selected, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
