/*
 * Keeps a Modifier, an enabled flag, an ActiveRouteState, a long, a StopActionListener and two
 * ints. When invoked with a Composer, it calls OverviewComposablesKt.StatsRow with all of them.
 * The Integer argument is unboxed and unused.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableEditorLambda implements Function2 {
    public final ActiveRouteState shape;
    public final StopActionListener colors;
    public final int flags;
    public final int changedFlags;
    public final Modifier modifier;
    public final long seed;
    public final boolean enabled;

    public ComposableEditorLambda(Modifier modifier, boolean enabled, ActiveRouteState shape, long seed, StopActionListener colors, int flags, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.seed = seed;
        this.colors = colors;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Of the two ints, flags is the one that gets its lowest bit set and goes through
        // Id.H_2.t. changedFlags becomes StatsRow's final argument as is.
        int changed = Id.H_2.t(this.flags | 1);
        StopActionListener colors = this.colors;
        Modifier modifier = this.modifier;
        int changedArg = changed;
        int defaults = this.changedFlags;
        // The seed and enabled values are read straight from the fields in the call, with no local
        // copies.
        OverviewComposablesKt.StatsRow(modifier, this.enabled, this.shape, this.seed, colors, composer, changedArg, defaults);
        return Unit.INSTANCE;
    }
}
