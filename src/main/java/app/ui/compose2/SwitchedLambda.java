/*
 * Chooses between two composable calls by the stored kind, passes the stored flag and the composer
 * to whichever one runs, and returns oc.E_2.a.
 */
package app.ui.compose2;

import image.async.AsyncImageSupport;

public final class SwitchedLambda implements Cc.p_2 {
    public final int kind;
    public final boolean flag;
    public final Object argument;

    public SwitchedLambda(int unusedKind, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // kind 0 carries composable content, any other kind a message string
        switch (kind) {
            case 0 -> {
                // If argument is not an S0.b_2, this cast throws ClassCastException. The flags
                // word here is Id.H_2.t(49), not the 1 used in the other branch.
                S0.b_2 content = (S0.b_2) argument;
                AnimationsKt.animatedSlideVisibility(flag, content, composer, Id.H_2.t(49));
                return oc.E_2.a;
            }
            default -> {
                // The argument order differs from the other branch: flags word first, then
                // composer, then the string and the flag. A non-String argument throws
                // ClassCastException, while null passes the cast.
                AsyncImageSupport.showStatusMessage(Id.H_2.t(1), composer, (String) argument, flag);
                return oc.E_2.a;
            }
        }
    }
}
