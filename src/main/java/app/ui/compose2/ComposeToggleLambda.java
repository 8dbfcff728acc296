package app.ui.compose2;

/**
 * Composable lambda that renders a conditional action button.
 */
public final class ComposeToggleLambda implements Cc.p_2 {
    public final boolean checked;
    public final boolean enabled;
    public final Cc.a_2 onToggle;
    public final int changedBits;

    /**
     * Every invocation renders with these same captured values.
     */
    public ComposeToggleLambda(boolean checked, boolean enabled, Cc.a_2 onToggle, int changedBits) {
        this.checked = checked;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 is unboxed and ignored.
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // Only the lowest bit is added, so changedBits 2 becomes 3.
        int changedFlag = Id.H_2.t(changedBits | 1);
        boolean localEnabled = this.enabled;
        Cc.a_2 callback = this.onToggle;

        DisplayComponents.ConditionalActionButton(checked, localEnabled, callback, composer, changedFlag);

        return oc.E_2.a;
    }
}
