package app.ui.compose2;

/**
 * Repeats StopComposablesKt.ChipButton with two ints, a flag and a click action, in that argument
 * order.
 */
public final class IntPairFlagLambda implements Cc.p_2 {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final Cc.a_2 onClick;

    public IntPairFlagLambda(int firstValue, int secondValue, boolean flag, Cc.a_2 onClick, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K0.k_2 composer = (K0.k_2) composerArg;
        ((Number) changedArg).intValue();
        // firstValue and secondValue are both int, so swapping them still compiles; keep this
        // order.
        StopComposablesKt.ChipButton(firstValue, secondValue, flag, onClick, composer, Id.H_2.t(1));
        return oc.E_2.a;
    }
}
