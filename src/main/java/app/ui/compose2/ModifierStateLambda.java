/*
 * Repeats ChipComponents.TextButton with a stored modifier, state, packed color, label and click
 * callback, passing the composer given to invoke.
 */
package app.ui.compose2;

public final class ModifierStateLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final j1.d_2 state;
    public final long packedColor;
    public final String label;
    public final Cc.a_2 onClick;

    public ModifierStateLambda(androidx.compose.ui.e_2 modifier, j1.d_2 state, long packedColor, String label, Cc.a_2 onClick, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.packedColor = packedColor;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags word comes from Id.H_2.t(1), fixed for every instance. changedArg must be a
        // Number, or the cast above throws ClassCastException.
        ChipComponents.TextButton(modifier, state, packedColor, label, onClick, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
