package app.ui.compose2;

/**
 * Runs action only when enabled is true; otherwise invoke does nothing.
 */
public final class ConditionalInvokeLambda implements Cc.a_2 {
    public final boolean enabled;
    public final Cc.a_2 action;

    public ConditionalInvokeLambda(final Cc.a_2 action, final boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            action.invoke();
        }
        return oc.E_2.a;
    }
}
