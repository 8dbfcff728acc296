/*
 * Captures the arguments of OverviewComposablesKt.ProgressSection and repeats that call when
 * invoked with a Composer and a boxed Integer. The Integer is unboxed but not used.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderLambda implements Function2 {
    public final ActiveRouteState visible;
    public final SettingsListener changed;
    public final StopActionListener flags;
    public final int changedFlags;
    public final boolean enabled;
    public final int defaults;

    public BorderLambda(ActiveRouteState visible, boolean enabled, SettingsListener changed, StopActionListener flags, int changedFlags, int defaults) {
        this.visible = visible;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags is altered: its lowest bit is set before Id.H_2.t, so a changedFlags
        // of 6 reaches t as 7. The defaults field is passed through as captured.
        int changed = Id.H_2.t(this.changedFlags | 1);
        StopActionListener colors = this.flags;
        ActiveRouteState activeRouteState = this.visible;
        boolean enabled = this.enabled;
        SettingsListener sizing = this.changed;
        int defaults = this.defaults;
        // The argument order does not follow the field names. The SettingsListener stored in
        // changed fills the third slot, and the StopActionListener stored in flags fills the
        // fourth.
        OverviewComposablesKt.ProgressSection(activeRouteState, enabled, sizing, colors, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
