/*
 * Supplies a wrapped provider's value: get casts the stored object to the first constructor's
 * type, reads its field a as a ContextHolder and passes it through H7.u_2.f before returning it.
 */
package app.diagnostics;

import image.async.ContextHolder;

public final class ProviderSupplier implements nc.a_2 {

    public final Object provider;
    public ProviderSupplier(T8.a_2 provider) {
        this.provider = provider;
    }

    public ProviderSupplier(String reason) {
        if (reason == null) {
            throw new NullPointerException("Key must be not null");
        }
        provider = reason;
    }

    @Override
    public Object get() {
        T8.a_2 box = (T8.a_2) provider;
        ContextHolder result = (ContextHolder) box.a;
        H7.u_2.f(result);
        return result;
    }
}
