/*
 * Repeats WidgetsKt.actionChip with a stored index, handler, density, click callback, selected
 * flag and label, passing the composer from invoke. The only flag word is the int named mask, and
 * its low bit is set.
 */
package app.ui.compose2;

public final class NullableModifierLambda implements Cc.p_2 {
    public final Integer index;
    public final Cc.q_2 handler;
    public final j1.d_2 density;
    public final Cc.a_2 onClick;
    public final boolean selected;
    public final String label;
    public final int mask;
    public NullableModifierLambda(Integer index, Cc.q_2 handler, j1.d_2 density, Cc.a_2 onClick, boolean selected, String label, int mask) {
        this.index = index;
        this.handler = handler;
        this.density = density;
        this.onClick = onClick;
        this.selected = selected;
        this.label = label;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = Id.H_2.t(mask | 1);
        // The locals copy final fields, so the call receives exactly the values fixed at
        // construction.
        Integer currentIndex = index;
        j1.d_2 currentDensity = density;
        boolean currentSelected = selected;
        String currentLabel = label;
        // mask 8 is passed as 9. handler and onClick are read straight from the fields.
        WidgetsKt.actionChip(currentIndex, handler, currentDensity, onClick, currentSelected, currentLabel, composer, updatedFlags);
        return oc.E_2.a;
    }
}
