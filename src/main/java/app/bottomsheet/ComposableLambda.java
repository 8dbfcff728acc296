/*
 * Deferred call that runs SheetSection again with the stored enabled flag and defaults. It passes
 * the received composer, plus changed with its lowest bit set through Id.H_2.t.
 */
package app.bottomsheet;

public final class ComposableLambda implements Cc.p_2 {
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposableLambda(int changed, int defaults, boolean enabled) {
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        SheetSectionKt.SheetSection(Id.H_2.t(this.changed | 1), this.defaults, (K0.k_2) composer, this.enabled);
        return oc.E_2.a;
    }
}
