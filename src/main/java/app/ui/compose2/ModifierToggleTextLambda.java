/*
 * Repeats ChipComponents.CheckboxChip with a stored element, enabled and selected flags, text,
 * C0.D0_2 text style and click callback, adding the composer from invoke.
 */
package app.ui.compose2;

public final class ModifierToggleTextLambda implements Cc.p_2 {
    public final androidx.compose.ui.e_2.a_2 element;
    public final boolean enabled;
    public final String text;
    public final boolean selected;
    public final C0.D0_2 textStyle;
    public final Cc.a_2 onClick;
    public final int flags;
    public ModifierToggleTextLambda(androidx.compose.ui.e_2.a_2 element, boolean enabled, String text, boolean selected, C0.D0_2 textStyle, Cc.a_2 onClick, int flags) {
        this.element = element;
        this.enabled = enabled;
        this.text = text;
        this.selected = selected;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // flags gets its low bit set first: flags 4 becomes 5, and flags 5 stays 5.
        int updatedFlags = Id.H_2.t(flags | 1);
        // enabled goes before text and selected after it. Swapping the two booleans would still
        // compile, so this order has to be kept by hand.
        ChipComponents.CheckboxChip(element, enabled, text, selected, textStyle, onClick, composer, updatedFlags);
        return oc.E_2.a;
    }
}
