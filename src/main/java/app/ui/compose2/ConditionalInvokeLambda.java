/*
 * Runs a stored action when the enabled flag captured at construction is true, and returns
 * kotlin.Unit either way. The constructor takes the action before the flag.
 */
package app.ui.compose2;

public final class ConditionalInvokeLambda implements kotlin.jvm.functions.Function0<Object> {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0<?> action;

    public ConditionalInvokeLambda(final kotlin.jvm.functions.Function0<?> action, final boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // enabled is final, so a given instance either runs the action on every invoke or on none.
        if (enabled) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
