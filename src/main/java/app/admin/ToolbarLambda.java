/*
 * Captures a Modifier.a_2, a StopStatusState, a BaseRepoImage and two ints. On invocation it
 * passes them, with the received Composer, to OverviewComposablesKt.RouteDetailLaunchEffect. The
 * boxed Integer is unboxed and ignored.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import image.BaseRepoImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final Modifier.a_2 image;
    public final StopStatusState scope;
    public final BaseRepoImage onClick;
    public final int flags;
    public final int changed;

    public ToolbarLambda(Modifier.a_2 image, StopStatusState scope, BaseRepoImage onClick, int flags, int changed) {
        this.image = image;
        this.scope = scope;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags has its lowest bit set before Id.H_2.t. The changed field is forwarded
        // unchanged as the final argument.
        int updated = Id.H_2.t(this.flags | 1);
        BaseRepoImage onClick = this.onClick;
        int defaults = this.changed;
        OverviewComposablesKt.RouteDetailLaunchEffect(this.image, this.scope, onClick, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
