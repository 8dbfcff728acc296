/*
 * A zero-argument function that does nothing and returns kotlin.Unit.INSTANCE on every call.
 */
package app.ui.compose2;

/**
 * Lambda for no-op callback
 */
public final class NoOpLambda implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
