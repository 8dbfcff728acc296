/*
 * Holds a PackageStatusState, a BaseRepoImage and two ints. When invoked with a Composer and a
 * boxed Integer, it calls OverviewComposablesKt.ResponsiveLayout with those captured values and
 * the Composer. The Integer is unboxed and otherwise ignored.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import image.BaseRepoImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeLambdaA implements Function2 {
    public final PackageStatusState key;
    public final BaseRepoImage image;
    public final int flags;
    public final int changed;

    public BadgeLambdaA(PackageStatusState key, BaseRepoImage image, int flags, int changed) {
        this.key = key;
        this.image = image;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of flags is forced on before the value goes to Id.H_2.t. The changed
        // field is passed untouched as the last argument.
        int updated = Id.H_2.t(this.flags | 1);
        BaseRepoImage colors = this.image;
        int defaults = this.changed;
        OverviewComposablesKt.ResponsiveLayout(this.key, colors, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
