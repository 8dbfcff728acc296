/*
 * Captures the arguments of an icon-chip call and forwards them on invoke to
 * ChipComponents.IconChip. It adds the composer, a flag computed from 1 and the captured
 * changedBits.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders an icon chip.
 */
public final class ComposeTextLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 style;
    public final String text;
    public final long color;
    public final long background;
    public final j1.d_2 shape;
    public final long border;
    public final long padding;
    public final int changedBits;

    public ComposeTextLambda(androidx.compose.ui.e_2.a_2 style, String text, long color, long background, j1.d_2 shape, long border, long padding, int ignored, int changedBits) {
        this.style = style;
        this.text = text;
        this.color = color;
        this.background = background;
        this.shape = shape;
        this.border = border;
        this.padding = padding;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(1);
        // This local holds padding, which IconChip receives after border as its seventh argument.
        long localBackground = this.padding;
        // Passed raw as the last argument, unlike the computed flag before it.
        int flags = this.changedBits;

        ChipComponents.IconChip(style, text, color, background, shape, border, localBackground, composer, changedFlag, flags);

        return oc.E_2.a;
    }
}
