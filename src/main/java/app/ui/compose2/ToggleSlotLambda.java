/*
 * Repeats ResourceUtils.RenderThemedSurface with a stored enabled flag, int index, click action,
 * selected flag, two S0.b_2 contents and two int words, casting composerArg to K0.k_2 inline.
 */
package app.ui.compose2;

import app.diagnostics.ResourceUtils;

public final class ToggleSlotLambda implements Cc.p_2 {
    public final boolean enabled;
    public final int index;
    public final Cc.a_2 onClick;
    public final boolean selected;
    public final S0.b_2 firstContent;
    public final S0.b_2 secondContent;
    public final int mask;
    public final int defaultMask;

    public ToggleSlotLambda(final boolean enabled, final int index, final Cc.a_2 onClick, final boolean selected, final S0.b_2 firstContent, final S0.b_2 secondContent, final int mask, final int defaultMask) {
        this.enabled = enabled;
        this.index = index;
        this.onClick = onClick;
        this.selected = selected;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.mask = mask;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Cc.a_2 action = onClick;
        // changedArg is never read or cast here, so any value is accepted. mask gets bit 0 set, so
        // mask 6 gives 7, while defaultMask goes raw.
        ResourceUtils.RenderThemedSurface(enabled, index, action, selected, firstContent, secondContent, (K0.k_2) composerArg, Id.H_2.t(mask | 0x1), defaultMask);
        return oc.E_2.a;
    }
}
