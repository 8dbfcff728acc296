/*
 * Captures the inputs of OverviewComposablesKt.StopItemCard and calls it with the Composer handed
 * to invoke. The second, Integer argument is unboxed and otherwise unused.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeSliderLambda implements Function2 {
    public final ActiveRouteState start;
    public final StopActionListener changed;
    public final int onClick;
    public final int defaults;
    public final boolean end;
    public final AdminScreenCallbacks flags;

    public RangeSliderLambda(ActiveRouteState start, boolean end, AdminScreenCallbacks flags, StopActionListener changed, int onClick, int defaults) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.changed = changed;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int stored in onClick serves as the flag value: its lowest bit is set before
        // Id.H_2.t. The int stored in defaults goes through unchanged.
        int changed = Id.H_2.t(this.onClick | 1);
        AdminScreenCallbacks tileHit = this.flags;
        StopActionListener onStopClick = this.changed;
        ActiveRouteState tileU = this.start;
        boolean tileV = this.end;
        int defaults = this.defaults;
        // The order is start, then end, then the AdminScreenCallbacks held in flags, then the
        // StopActionListener held in changed.
        OverviewComposablesKt.StopItemCard(tileU, tileV, tileHit, onStopClick, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
