/*
 * Holds the arguments for one AnimationsKt.animatedVisibility call and repeats that call each time
 * invoke receives a composer. The stored values pass through unchanged except flags, which has its
 * lowest bit set first.
 */
package app.ui.compose2;

public final class BooleanModifierIntsLambda implements Cc.p_2 {
    public final boolean enabled;
    public final androidx.compose.ui.e_2 modifier;
    public final S0.b_2 style;
    public final int flags;
    public final int mask;
    public BooleanModifierIntsLambda(final boolean enabled, androidx.compose.ui.e_2 modifier, S0.b_2 style, int flags, int mask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // composerArg must be a K0.k_2 and changedArg a Number, or the casts throw
        // ClassCastException. flags 0 becomes 1 and flags 1 stays 1 before Id.H_2.t, while mask
        // passes as is.
        AnimationsKt.animatedVisibility(enabled, modifier, style, composer, Id.H_2.t(flags | 1), mask);
        return oc.E_2.a;
    }
}
