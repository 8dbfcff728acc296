// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class Metadata {
    private final Map<String, CustomMetadataValue> custom = new HashMap<>();

    public void setCustomValue(String key, CustomMetadataValue value) { custom.put(key, value); }

    public CustomMetadataValue getCustomValue(String key) { return custom.get(key); }
}
