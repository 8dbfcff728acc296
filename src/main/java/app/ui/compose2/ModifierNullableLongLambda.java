/*
 * Calls WidgetsKt.drawIconWithBadge with a stored density, enabled flag, nullable index and packed
 * color long, passing the composer from invoke.
 */
package app.ui.compose2;

public final class ModifierNullableLongLambda implements Cc.p_2 {
    public final j1.d_2 density;
    public final boolean enabled;
    public final Integer index;
    public final long packedColor;
    public ModifierNullableLongLambda(j1.d_2 density, boolean enabled, Integer index, long packedColor, int changedFlags) {
        this.density = density;
        this.enabled = enabled;
        this.index = index;
        this.packedColor = packedColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // Id.H_2.t always receives the constant 1, so the flags word is the same for every
        // instance and every invoke.
        WidgetsKt.drawIconWithBadge(density, enabled, index, packedColor, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
