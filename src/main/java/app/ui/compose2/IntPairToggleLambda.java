/*
 * Makes the same StopActionButton call as IntPairFlagLambda from two stored ints, a flag and an
 * onClick action, with the androidx Composer from invoke, and returns kotlin.Unit.
 */
package app.ui.compose2;

public final class IntPairToggleLambda implements kotlin.jvm.functions.Function2 {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 onClick;

    public IntPairToggleLambda(int firstValue, int secondValue, boolean flag, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags word is always updateChangedFlags(1), whatever the fields hold. composerArg
        // must be an androidx Composer, or the cast throws ClassCastException.
        StopComposablesKt.StopActionButton(firstValue, secondValue, flag, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
