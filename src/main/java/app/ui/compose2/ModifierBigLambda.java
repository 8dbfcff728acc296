package app.ui.compose2;

/**
 * Repeats AppbarMenus.appbarMenu with eleven captured values and three flag words.
 */
public final class ModifierBigLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final Integer index;
    public final j1.d_2 density;
    public final boolean enabled;
    public final boolean selected;
    public final w0.a_2 palette;
    public final boolean checked;
    public final boolean readOnly;
    public final androidx.compose.ui.e_2 contentModifier;
    public final String label;
    public final Cc.a_2 onClick;
    public final int flags;
    public final int mask;
    public final int mask2;
    public ModifierBigLambda(androidx.compose.ui.e_2 modifier, Integer index, j1.d_2 density, boolean enabled,
                             boolean selected, w0.a_2 palette, boolean checked,
                             boolean readOnly, androidx.compose.ui.e_2 contentModifier, String label,
                             Cc.a_2 onClick, int flags, int mask, int mask2) {
        this.modifier = modifier;
        this.index = index;
        this.density = density;
        this.enabled = enabled;
        this.selected = selected;
        this.palette = palette;
        this.checked = checked;
        this.readOnly = readOnly;
        this.contentModifier = contentModifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // The three flag words are handled differently. flags gets its low bit set, mask goes
        // through Id.H_2.t without it, and mask2 passes raw. With flags 4 and mask 4, the two
        // inputs are 5 and 4.
        int updatedFlags = Id.H_2.t(flags | 1);
        int updatedMask = Id.H_2.t(mask);
        // Four booleans sit close together (enabled, selected, checked, readOnly) and two
        // modifiers share a type, so the compiler will not catch a reordering.
        AppbarMenus.appbarMenu(modifier, index, density,
                enabled, selected, palette, checked, readOnly,
                contentModifier, label, onClick, composer, updatedFlags, updatedMask, mask2);
        return oc.E_2.a;
    }
}
