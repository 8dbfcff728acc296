/*
 * Callback that receives a Listener, two Elements and a context, where the implementation picks
 * the context type through C.
 */
package sdk.pendo.io.callbacks;

import sdk.pendo.io.model.Context2;
import sdk.pendo.io.model.Element;
import sdk.pendo.io.model.Listener;

public interface PairCallback<C extends Context2> extends BaseCallback {
    public void handlePair(Listener listener, Element second, Element third, C context);
}
