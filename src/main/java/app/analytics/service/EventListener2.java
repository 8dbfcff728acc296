/*
 * Declares one callback that receives two strings and a Bundle.
 */
package app.analytics.service;

import android.os.Bundle;

public interface EventListener2 {
    public abstract void onEvent(String str, String name, Bundle bundle);
}
