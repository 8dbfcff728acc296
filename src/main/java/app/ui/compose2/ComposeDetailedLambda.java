/*
 * Captures every argument of a filled-chip call and replays it on invoke. It hands the captured
 * values, the composer, two computed flags and the raw flags field to ChipComponents.FilledChip.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders a filled chip.
 */
public final class ComposeDetailedLambda implements Cc.p_2 {
    public final String label;
    public final long textColor;
    public final long backgroundColor;
    public final j1.d_2 textStyle;
    public final long padding;
    public final float elevation;
    public final p0.g0_2 shape;
    public final G1.M_2 icon;
    public final androidx.compose.ui.e_2 modifier;
    public final w0.f_2 ripple;
    public final Cc.a_2 onClick;
    /**
     * changedBits and changedBits2 are two separate bit sets, and only the first has its lowest
     * bit forced before Id.H_2.t.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int flags;

    public ComposeDetailedLambda(String label, long textColor, long backgroundColor, j1.d_2 textStyle, long padding, float elevation, p0.g0_2 shape, G1.M_2 icon, androidx.compose.ui.e_2 modifier, w0.f_2 ripple, Cc.a_2 onClick, int changedBits, int changedBits2, int flags) {
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.padding = padding;
        this.elevation = elevation;
        this.shape = shape;
        this.icon = icon;
        this.modifier = modifier;
        this.ripple = ripple;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        int changedFlag = Id.H_2.t(changedBits | 1);
        // changedBits2 goes to Id.H_2.t as it is, with no bit added. So 6 stays 6 here, while a
        // changedBits of 6 became 7 on the line above.
        int changedFlag2 = Id.H_2.t(changedBits2);
        Cc.a_2 callback = this.onClick;
        // flags is passed last, without conversion.
        int flags = this.flags;

        ChipComponents.FilledChip(label, textColor, backgroundColor, textStyle, padding, elevation, shape, icon, modifier, ripple, callback, composer, changedFlag, changedFlag2, flags);

        return oc.E_2.a;
    }
}
