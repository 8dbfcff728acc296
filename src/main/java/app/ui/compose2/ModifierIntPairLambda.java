/*
 * Repeats AppbarMenusKt.appbarContainer with a stored modifier, painter, nullable index and
 * onClick, giving it the androidx Composer from invoke and returning kotlin.Unit. flags has its
 * low bit set and then goes through updateChangedFlags, while mask skips that step and goes as is.
 */
package app.ui.compose2;

public final class ModifierIntPairLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.painter.Painter density;
    public final Integer index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int mask;
    public ModifierIntPairLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.painter.Painter density, Integer index, kotlin.jvm.functions.Function0 onClick, int flags, int mask) {
        this.modifier = modifier;
        this.density = density;
        this.index = index;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // For flags 6, updateChangedFlags receives 7. A null index passes along unchanged because
        // the field is a boxed Integer.
        AppbarMenusKt.appbarContainer(modifier, density, index, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), mask);
        return kotlin.Unit.INSTANCE;
    }
}
