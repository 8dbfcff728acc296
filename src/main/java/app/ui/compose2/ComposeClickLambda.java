/*
 * Captures toggle-chip arguments and, on invoke, passes them to ChipComponents.ToggleChip with the
 * composer, a flag computed from the constant 1 and the captured changedBits.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a toggle chip.
 */
public final class ComposeClickLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final String label;
    public final boolean enabled;
    public final j1.d_2 shape;
    public final Cc.a_2 onClick;
    /**
     * Passed unchanged as ToggleChip's last argument, after the computed flag, without going
     * through Id.H_2.t.
     */
    public final int changedBits;

    public ComposeClickLambda(androidx.compose.ui.e_2.a_2 modifier, String label, boolean enabled,
            j1.d_2 shape, Cc.a_2 onClick, int ignored, int changedBits) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A first argument of another type throws ClassCastException, and the second argument must
        // be a non-null Integer.
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(1);
        Cc.a_2 callback = this.onClick;
        int flags = this.changedBits;

        ChipComponents.ToggleChip(modifier, label, enabled, shape, callback, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
