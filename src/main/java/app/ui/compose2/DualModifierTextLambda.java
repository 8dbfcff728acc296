/*
 * Captures the full argument list of ChipComponents.OutlinedChip and repeats that call on each
 * invoke with the supplied composer. Here the int named mask has its low bit set, and extraMask is
 * forwarded raw. So these two ints take the roles that flags and mask take in the other wrappers.
 */
package app.ui.compose2;

public final class DualModifierTextLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final androidx.compose.ui.e_2 contentModifier;
    public final String text;
    public final R1.h_2 shape;
    public final long color;
    public final C0.r0_2 textStyle;
    public final boolean singleLine;
    public final p0.g0_2 colors;
    public final G1.M_2 fontFamily;
    public final Cc.a_2 onClick;
    public final int mask;
    public final int extraMask;

    public DualModifierTextLambda(androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 contentModifier, String text, R1.h_2 shape, long color, C0.r0_2 textStyle,
                                  boolean singleLine, p0.g0_2 colors, G1.M_2 fontFamily, Cc.a_2 onClick, int mask, int extraMask) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.text = text;
        this.shape = shape;
        this.color = color;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.colors = colors;
        this.fontFamily = fontFamily;
        this.onClick = onClick;
        this.mask = mask;
        this.extraMask = extraMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // mask 2 reaches Id.H_2.t as 3. changedArg must be a Number for the cast above to pass,
        // but its value does not reach this call.
        ChipComponents.OutlinedChip(modifier, contentModifier, text, shape, color, textStyle, singleLine, colors, fontFamily, onClick, composer, Id.H_2.t(mask | 1), extraMask);
        return oc.E_2.a;
    }
}
