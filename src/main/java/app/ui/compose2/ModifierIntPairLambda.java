package app.ui.compose2;

/**
 * Repeats AppbarMenus.appbarContainer; index is a boxed Integer and may be null.
 */
public final class ModifierIntPairLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final j1.d_2 density;
    public final Integer index;
    public final Cc.a_2 onClick;
    public final int flags;
    public final int mask;
    public ModifierIntPairLambda(androidx.compose.ui.e_2 modifier, j1.d_2 density, Integer index, Cc.a_2 onClick, int flags, int mask) {
        this.modifier = modifier;
        this.density = density;
        this.index = index;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // flags gets the low bit set, so flags 0 gives 1, while mask passes unchanged as the last
        // argument.
        AppbarMenus.appbarContainer(modifier, density, index, onClick, composer, Id.H_2.t(flags | 1), mask);
        return oc.E_2.a;
    }
}
