/*
 * Repeats one ChipComponents.ChipWithBadge call with a stored element, density, label,
 * BadgeColors, nullable index, packed color and click callback, adding the composer from invoke.
 * The stored flags word has its low bit set before Id.H_2.t, and no second flag word is passed.
 */
package app.ui.compose2;

public final class ModifierTextIntLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 element;
    public final j1.d_2 density;
    public final String label;
    public final BadgeColors state;
    public final Integer index;
    public final long packedColor;
    public final Cc.a_2 onClick;
    public final int flags;
    public ModifierTextIntLambda(androidx.compose.ui.e_2.a_2 element, j1.d_2 density, String label, BadgeColors state, Integer index, long packedColor, Cc.a_2 onClick, int flags) {
        this.element = element;
        this.density = density;
        this.label = label;
        this.state = state;
        this.index = index;
        this.packedColor = packedColor;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // flags 10 gives 11 here, while flags 11 stays 11, so setting the bit on a word that
        // already has it changes nothing.
        int updatedFlags = Id.H_2.t(flags | 1);
        ChipComponents.ChipWithBadge(element, density, label, state, index, packedColor, onClick, composer, updatedFlags);
        return oc.E_2.a;
    }
}
