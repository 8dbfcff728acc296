package app.ui.compose2;

/**
 * Same fields and call as IntPairFlagLambda. It repeats StopComposablesKt.ChipButton with the
 * captured values.
 */
public final class IntPairToggleLambda implements Cc.p_2 {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final Cc.a_2 onClick;

    public IntPairToggleLambda(int firstValue, int secondValue, boolean flag, Cc.a_2 onClick, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // Both ints are positional, so keep firstValue before secondValue; the compiler won't
        // catch a swap.
        StopComposablesKt.ChipButton(firstValue, secondValue, flag, onClick, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
