/*
 * Captures a modifier, an enabled flag, a callback and an S0.b_2 value. On invoke it forwards them
 * with the composer to PullRefreshSupport.pullRefreshBox.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a pull-to-refresh box.
 */
public final class ComposeModifierLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final Cc.a_2 onClick;
    public final S0.b_2 shape;
    public final int changedBits;

    public ComposeModifierLambda(androidx.compose.ui.e_2 modifier, boolean enabled, Cc.a_2 onClick,
            S0.b_2 shape, int ignored, int changedBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // The shape field is passed in pullRefreshBox's fourth position.
        S0.b_2 iconRes = this.shape;
        // The computed flag comes from the fixed value 3073, not from changedBits, which goes
        // separately as the last argument.
        int changedFlag = Id.H_2.t(3073);
        Cc.a_2 callback = this.onClick;
        int totalSize = this.changedBits;

        PullRefreshSupport.pullRefreshBox(modifier, enabled, callback, iconRes, composer, changedFlag, totalSize);

        return oc.E_2.a;
    }
}
