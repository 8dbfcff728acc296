package app.ui.compose2;

/**
 * Runs action when at least one flag is true; with both false, invoke does nothing.
 */
public final class AnyFlagInvokeLambda implements Cc.a_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Cc.a_2 action;
    public AnyFlagInvokeLambda(final boolean firstFlag, final boolean secondFlag, final Cc.a_2 action) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (firstFlag || secondFlag) {
            action.invoke();
        }
        return oc.E_2.a;
    }
}
