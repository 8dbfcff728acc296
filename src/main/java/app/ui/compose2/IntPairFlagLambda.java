/*
 * Calls StopComposablesKt.StopActionButton with two stored ints, a flag and an onClick action,
 * handing over the androidx Composer given to invoke and returning kotlin.Unit.
 */
package app.ui.compose2;

public final class IntPairFlagLambda implements kotlin.jvm.functions.Function2 {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 onClick;

    public IntPairFlagLambda(int firstValue, int secondValue, boolean flag, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always updateChangedFlags(1), a constant that depends on no field,
        // so every invoke sends the same flags word.
        StopComposablesKt.StopActionButton(firstValue, secondValue, flag, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
