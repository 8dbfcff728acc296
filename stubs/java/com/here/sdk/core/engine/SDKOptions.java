// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core.engine;

public final class SDKOptions {
    public AuthenticationMode authenticationMode;
    public String cachePath = "";

    public SDKOptions(AuthenticationMode authenticationMode) { this.authenticationMode = authenticationMode; }
}
