// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public final class LocalizedRoadNames {
    private String defaultValue;

    public String getDefaultValue() { return defaultValue; }

    public void setDefaultValue(String value) { defaultValue = value; }
}
