/*
 * Repeats AnimationsKt.fadeInOutBox with a stored enabled flag, element and S0.b_2 style, passing
 * the composer and the stored mask with its low bit set.
 */
package app.ui.compose2;

public final class ToggleBlockLambda implements Cc.p_2 {
    public final boolean enabled;
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // element, style and mask are declared below this method, but they are final and set in
        // the constructor, so they are filled before any invoke. mask 2 is passed as 3.
        AnimationsKt.fadeInOutBox(enabled, element, style, composer, Id.H_2.t(mask | 1));
        return oc.E_2.a;
    }

    public final androidx.compose.ui.e_2.a_2 element;
    public final S0.b_2 style;
    public final int mask;
    public ToggleBlockLambda(final boolean enabled, final androidx.compose.ui.e_2.a_2 element, final S0.b_2 style, final int mask) {
        this.enabled = enabled;
        this.element = element;
        this.style = style;
        this.mask = mask;
    }

}
