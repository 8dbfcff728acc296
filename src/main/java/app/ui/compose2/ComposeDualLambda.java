/*
 * Serves two call sites in one class. The constructor chosen fixes flags, and invoke switches on
 * it. It calls either SheetSpacers.StopSheetSpacer with a modifier or
 * ProvidedContent.provideContent with ScreenSettings, each with the stored style and the composer.
 */
package app.ui.compose2;

/**
 * Composable lambda that renders either a stop sheet spacer or provided content.
 */
public final class ComposeDualLambda implements Cc.p_2 {

    /**
     * Selects the branch: 0 for the modifier constructor and 1 for the ScreenSettings one. Any
     * value other than 0 takes the default branch.
     */
    public final int flags;
    public final Object content;
    public final S0.b_2 style;
    public final int changedBits;

    public ComposeDualLambda(androidx.compose.ui.e_2 content, S0.b_2 style, int flags, int changedBits) {
        this.flags = 0;
        this.content = content;
        this.style = style;
        this.changedBits = changedBits;
    }

    public ComposeDualLambda(ScreenSettings content, S0.b_2 style, int changedBits) {
        this.flags = 1;
        this.content = content;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (flags) {
            case 0: {
                K0.k_2 composer = (K0.k_2) p1;
                ((Integer) p2).intValue();

                // This cast holds because flags 0 is set only by the constructor whose content is
                // a modifier.
                androidx.compose.ui.e_2 modifier = (androidx.compose.ui.e_2) content;
                S0.b_2 content = this.style;
                int changedFlag = Id.H_2.t(49);
                int flags = this.changedBits;

                SheetSpacers.StopSheetSpacer(modifier, content, composer, changedFlag, flags);
                return oc.E_2.a;
            }
            default: {
                K0.k_2 composer = (K0.k_2) p1;
                ((Integer) p2).intValue();

                ScreenSettings settings = (ScreenSettings) content;
                S0.b_2 content = this.style;
                // Branch 0 computes its flag from the constant 49 and passes changedBits
                // separately. This branch instead folds changedBits, with its lowest bit set, into
                // its single flag.
                int changedFlag = Id.H_2.t(changedBits | 1);

                ProvidedContent.provideContent(settings, content, composer, changedFlag);
                return oc.E_2.a;
            }
        }
    }
}
