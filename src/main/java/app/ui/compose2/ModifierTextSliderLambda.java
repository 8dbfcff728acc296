/*
 * Carries the arguments of ChipComponents.DialogButton and repeats the call on each invoke with
 * the composer from composerArg. These are nine values plus two int words. The values are
 * modifier, text, text style, single-line flag, font family, density, float fontSize, colors and
 * click callback.
 */
package app.ui.compose2;

public final class ModifierTextSliderLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final C0.r0_2 textStyle;
    public final boolean singleLine;
    public final G1.M_2 fontFamily;
    public final j1.d_2 density;
    public final float fontSize;
    public final p0.g0_2 colors;
    public final Cc.a_2 onClick;
    public final int flags;
    public final int mask;
    public ModifierTextSliderLambda(androidx.compose.ui.e_2 modifier, String text, C0.r0_2 textStyle, boolean singleLine, G1.M_2 fontFamily,
                                    j1.d_2 density, float fontSize,
                                    p0.g0_2 colors, Cc.a_2 onClick, int flags, int mask) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.fontFamily = fontFamily;
        this.density = density;
        this.fontSize = fontSize;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // flags | 1 is already an int, so the cast keeps its value. flags 12 reaches Id.H_2.t as
        // 13, and mask follows unchanged.
        ChipComponents.DialogButton(modifier, text, textStyle, singleLine, fontFamily, density, fontSize, colors, onClick, composer, Id.H_2.t((int)(flags | 1)), mask);
        return oc.E_2.a;
    }
}
