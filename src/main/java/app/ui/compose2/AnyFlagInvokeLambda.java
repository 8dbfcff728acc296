/*
 * Runs a stored no-argument action only when at least one of two flags fixed at construction is
 * set, and returns kotlin.Unit whether or not it ran.
 */
package app.ui.compose2;

public final class AnyFlagInvokeLambda implements kotlin.jvm.functions.Function0<Object> {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final kotlin.jvm.functions.Function0<?> action;
    public AnyFlagInvokeLambda(final boolean firstFlag, final boolean secondFlag, final kotlin.jvm.functions.Function0<?> action) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Only the case where both flags are false skips the action, and the action's own return
        // value is dropped.
        if (firstFlag || secondFlag) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
