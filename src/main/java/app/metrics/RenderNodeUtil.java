/*
 * Removes any render effect from a RenderNode by setting it to null.
 */
package app.metrics;

import android.graphics.RenderNode;

public final class RenderNodeUtil {

    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

}
