/*
 * Repeats WidgetsKt.selectableCard with a stored density, text, selected flag, nullable index and
 * click callback, passing the composer from invoke.
 */
package app.ui.compose2;

public final class ModifierTextNullableLambda implements Cc.p_2 {
    public final j1.d_2 density;
    public final String text;
    public final boolean selected;
    public final Integer index;
    public final Cc.a_2 onClick;
    public final int mask;
    public ModifierTextNullableLambda(j1.d_2 density, String text, boolean selected, Integer index, Cc.a_2 onClick, int changedFlags, int mask) {
        this.density = density;
        this.text = text;
        this.selected = selected;
        this.index = index;
        this.onClick = onClick;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // The first flag word is the constant Id.H_2.t(1), while the stored mask passes unchanged,
        // so only mask can differ between instances.
        WidgetsKt.selectableCard(density, text, selected, index, onClick, composer, Id.H_2.t(1), mask);
        return oc.E_2.a;
    }
}
