/*
 * Callback that receives a single Element value together with a context whose type implementations
 * fix through C.
 */
package sdk.pendo.io.callbacks;

import sdk.pendo.io.model.Context2;
import sdk.pendo.io.model.Element;

public interface ValueCallback<C extends Context2> extends BaseCallback {
    public void handleValue(Element value, C context);
}
