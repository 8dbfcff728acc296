/*
 * Repeats ChipComponents.Banner with a stored modifier, label, selected flag, shape, packed color
 * and click callback, using the composer passed to invoke.
 */
package app.ui.compose2;

public final class ModifierTextFlagLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String label;
    public final boolean selected;
    public final R1.h_2 shape;
    public final long packedColor;
    public final Cc.a_2 onClick;

    public ModifierTextFlagLambda(androidx.compose.ui.e_2 modifier, String label, boolean selected, R1.h_2 shape, long packedColor, Cc.a_2 onClick, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        // Here shape is assigned before selected, unlike the field order. This has no effect,
        // since each final field is set exactly once.
        this.shape = shape;
        this.selected = selected;
        this.packedColor = packedColor;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // Arguments follow Banner's order, with selected before shape, and the flags word is
        // always Id.H_2.t(1).
        ChipComponents.Banner(modifier, label, selected, shape, packedColor, onClick, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
