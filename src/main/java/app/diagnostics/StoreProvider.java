/*
 * Exposes the store of an SdkConfig held as a plain Object. The cast happens on each getStore
 * call, so a target of the wrong type fails there, not in the constructor.
 */
package app.diagnostics;

@SuppressWarnings("rawtypes")
public final class StoreProvider implements StoreSource {

    public final Object target;

    public StoreProvider(Object target) {
        this.target = target;
    }

    @Override
    public Store getStore() {
        return ((SdkConfig) target).store;
    }
}
