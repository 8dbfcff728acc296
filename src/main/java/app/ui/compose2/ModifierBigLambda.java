/*
 * Holds fourteen values for one AppbarMenusKt.appbarMenu call and repeats that call with the
 * androidx Composer each time invoke runs, always returning kotlin.Unit. The first eleven are:
 * modifier, index, a painter, four booleans with a shape between them, a second modifier, label
 * and onClick. The last three are int flag words.
 */
package app.ui.compose2;

public final class ModifierBigLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * index is a boxed Integer, so null can be stored and is passed through unchanged.
     */
    public final Integer index;
    /**
     * Holds the Painter given to appbarMenu as its third argument.
     */
    public final androidx.compose.ui.graphics.painter.Painter density;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds the Shape given to appbarMenu between selected and checked.
     */
    public final androidx.compose.ui.graphics.Shape palette;
    public final boolean checked;
    public final boolean readOnly;
    public final androidx.compose.ui.Modifier contentModifier;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int mask;
    public final int mask2;
    public ModifierBigLambda(androidx.compose.ui.Modifier modifier, Integer index, androidx.compose.ui.graphics.painter.Painter density, boolean enabled,
                             boolean selected, androidx.compose.ui.graphics.Shape palette, boolean checked,
                             boolean readOnly, androidx.compose.ui.Modifier contentModifier, String label,
                             kotlin.jvm.functions.Function0 onClick, int flags, int mask, int mask2) {
        this.modifier = modifier;
        this.index = index;
        this.density = density;
        this.enabled = enabled;
        this.selected = selected;
        this.palette = palette;
        this.checked = checked;
        this.readOnly = readOnly;
        this.contentModifier = contentModifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The three flag words are handled differently. flags gets its low bit set, mask goes
        // through updateChangedFlags without it, and mask2 passes raw. With flags 4 and mask 4, the two
        // inputs are 5 and 4.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updatedMask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask);
        // The eleven value fields go in constructor order, then the composer, then the two updated
        // words, with mask2 last. Swapping flags and mask here would put the low-bit set onto the
        // wrong word.
        AppbarMenusKt.appbarMenu(modifier, index, density,
                enabled, selected, palette, checked, readOnly,
                contentModifier, label, onClick, composer, updatedFlags, updatedMask, mask2);
        return kotlin.Unit.INSTANCE;
    }
}
