/*
 * Repeats one ChipComponents.LabeledField call with the two modifiers, density, label, color and
 * click callback captured at construction, using the composer passed to each invoke. Only flags
 * changes on the way, by having its low bit set, and mask goes through untouched.
 */
package app.ui.compose2;

public final class DualModifierStringLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final androidx.compose.ui.e_2 contentModifier;
    public final j1.d_2 density;
    public final String label;
    public final long color;
    public final Cc.a_2 onClick;
    public final int flags;
    public final int mask;
    public DualModifierStringLambda(androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 contentModifier, j1.d_2 density, String label, long color, Cc.a_2 onClick, int flags, int mask) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.density = density;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // Argument order must match LabeledField: the six stored values, then the composer, then
        // the adjusted flags and mask. With flags 8, the value passed to Id.H_2.t is 9.
        ChipComponents.LabeledField(modifier, contentModifier, density, label, color, onClick, composer, Id.H_2.t(flags | 1), mask);
        return oc.E_2.a;
    }
}
