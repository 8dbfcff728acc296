// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

import com.here.sdk.mapview.MapView;

/** A Navigator that also keeps a camera behavior; rendering draws nothing. */
public final class VisualNavigator extends Navigator {
    private CameraBehavior cameraBehavior;
    private MapView renderingView;

    public CameraBehavior getCameraBehavior() { return cameraBehavior; }

    public void setCameraBehavior(CameraBehavior behavior) { cameraBehavior = behavior; }

    public void startRendering(MapView mapView) { renderingView = mapView; }

    public void stopRendering() { renderingView = null; }
}
