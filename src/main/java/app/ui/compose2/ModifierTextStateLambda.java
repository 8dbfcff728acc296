/*
 * Repeats ChipComponents.ActionChip with a stored element, text, text style, params, density,
 * selected flag and click callback, passing the composer from invoke.
 */
package app.ui.compose2;

public final class ModifierTextStateLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 element;
    public final String text;
    public final C0.r0_2 textStyle;
    public final j0.x_2 params;
    public final j1.d_2 density;
    public final boolean selected;
    public final Cc.a_2 onClick;
    public ModifierTextStateLambda(androidx.compose.ui.e_2.a_2 element, String text, C0.r0_2 textStyle, j0.x_2 params, j1.d_2 density, boolean selected, Cc.a_2 onClick, int changedFlags) {
        this.element = element;
        this.text = text;
        this.textStyle = textStyle;
        this.params = params;
        this.density = density;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags word is Id.H_2.t(1), the same for every instance. It is the last argument,
        // with no mask after it.
        int updatedFlags = Id.H_2.t(1);
        ChipComponents.ActionChip(element, text, textStyle, params, density, selected, onClick, composer, updatedFlags);
        return oc.E_2.a;
    }
}
