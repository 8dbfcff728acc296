/*
 * Repeats StopItemKt.PickupStopMarker with a stored float size, a packed color long and a graphic,
 * passing the composer from invoke and the stored flags with bit 0 forced on.
 */
package app.ui.compose2;

public final class FloatSeedLambda implements Cc.p_2 {
    public final float size;
    public final long packedColor;
    public final g1.g_2 graphic;
    public final int flags;

    public FloatSeedLambda(float size, long packedColor, g1.g_2 graphic, int flags) {
        this.size = size;
        this.packedColor = packedColor;
        this.graphic = graphic;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // flags 2 goes to Id.H_2.t as 3, and no trailing mask argument follows.
        StopItemKt.PickupStopMarker(size, packedColor, graphic, composer, Id.H_2.t(flags | 1));
        return oc.E_2.a;
    }
}
