/*
 * Captures the arguments of a card call and forwards them to CardKt.Card on invoke. It adds the
 * composer, a flag computed from a fixed constant and the captured changedBits.
 */
package app.ui.compose2;

import app.ui2.ChipTextStyle;

/**
 * Composable lambda that renders a card.
 */
public final class ComposeStyledLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 modifier;
    public final ChipTextStyle textStyle;
    public final boolean enabled;
    public final w0.a_2 shape;
    public final float elevation;
    public final long size;
    public final long backgroundColor;
    public final long contentColor;
    public final S0.b_2 border;
    public final S0.b_2 ripple;
    public final int changedBits;

    public ComposeStyledLambda(androidx.compose.ui.e_2.a_2 modifier, ChipTextStyle textStyle, boolean enabled,
            w0.a_2 shape, float elevation, long size, long backgroundColor, long contentColor,
            S0.b_2 border, S0.b_2 ripple, int ignored, int changedBits) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.border = border;
        this.ripple = ripple;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        S0.b_2 localBorder = this.border;
        S0.b_2 localRipple = this.ripple;
        // The computed flag comes from the fixed value 905969665 rather than from changedBits, so
        // it is the same on every invoke.
        int changedFlag = Id.H_2.t(905969665);
        // contentColor reaches Card's eighth position through this local. backgroundColor comes
        // just before it, and border and ripple follow.
        long localPadding = this.contentColor;
        // Passed unchanged as Card's last argument.
        int flags = this.changedBits;

        CardKt.Card(modifier, textStyle, enabled, shape, elevation, size,
            backgroundColor, localPadding, localBorder, localRipple, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
