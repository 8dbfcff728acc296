/*
 * Repeats ChipComponents.StopChipLabel with a stored element, text, and start and end color longs,
 * using the composer from invoke and returning oc.E_2.a.
 */
package app.ui.compose2;

public final class ModifierTextRangeLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 element;
    public final String text;
    public final long startColor;
    public final long endColor;
    public ModifierTextRangeLambda(androidx.compose.ui.e_2.a_2 element, String text, long startColor, long endColor, int changedFlags) {
        this.element = element;
        this.text = text;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags word is Id.H_2.t(1) for every instance. The two colors go in stored order,
        // start first and then end.
        ChipComponents.StopChipLabel(element, text, startColor, endColor, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
