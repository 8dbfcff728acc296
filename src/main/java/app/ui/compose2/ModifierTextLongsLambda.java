/*
 * Holds the arguments of ChipComponents.OutlinedStopChip and repeats the call on each invoke with
 * the composer given. These are a modifier, text, start and end color longs, density, packed
 * shadow and span longs, and an enabled flag. flags has bit 0 forced on before Id.H_2.t, and mask
 * is forwarded unchanged as the last argument.
 */
package app.ui.compose2;

public final class ModifierTextLongsLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String text;
    public final long startColor;
    public final long endColor;
    public final j1.d_2 density;
    public final long packedShadow;
    public final long packedSpan;
    public final boolean enabled;
    public final int flags;
    public final int mask;

    public ModifierTextLongsLambda(androidx.compose.ui.e_2 modifier, String text, long startColor, long endColor,
                                   j1.d_2 density, long packedShadow,
                                   long packedSpan, boolean enabled, int flags, int mask) {
        this.modifier = modifier;
        this.text = text;
        this.startColor = startColor;
        this.endColor = endColor;
        this.density = density;
        this.packedShadow = packedShadow;
        this.packedSpan = packedSpan;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // startColor and endColor follow text in that order, so swapping them would swap the two
        // colors handed over. With flags 0, the word given to Id.H_2.t is 1.
        ChipComponents.OutlinedStopChip(modifier, text, startColor, endColor, density, packedShadow, packedSpan, enabled, composer, Id.H_2.t(flags | 1), mask);
        return oc.E_2.a;
    }
}
