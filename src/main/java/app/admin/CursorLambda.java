/*
 * Replays OverviewComposablesKt.RouteDetailSurface with a captured BaseRepoImage, two
 * RouteDetailSection values and two ints whenever it is given a Composer. The boxed Integer is
 * unboxed and ignored.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import image.BaseRepoImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorLambda implements Function2 {
    public final BaseRepoImage visible;
    public final RouteDetailSection content;
    public final RouteDetailSection shape;
    public final int flags;
    public final int changed;

    public CursorLambda(BaseRepoImage visible, RouteDetailSection content, RouteDetailSection shape, int flags, int changed) {
        this.visible = visible;
        this.content = content;
        this.shape = shape;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of flags is set before Id.H_2.t, which turns a flags of 4 into 5. The changed
        // field is forwarded unchanged as the last argument.
        int updated = Id.H_2.t(this.flags | 1);
        RouteDetailSection shape = this.shape;
        int defaults = this.changed;
        OverviewComposablesKt.RouteDetailSurface(this.visible, this.content, shape, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
