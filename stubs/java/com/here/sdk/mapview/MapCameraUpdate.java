// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.mapview;

import java.util.function.BiFunction;

/** A change of camera state; made by MapCameraUpdateFactory. */
public final class MapCameraUpdate {
    private final BiFunction<MapCamera, MapCamera.State, MapCamera.State> change;

    MapCameraUpdate(BiFunction<MapCamera, MapCamera.State, MapCamera.State> change) { this.change = change; }

    MapCamera.State apply(MapCamera camera, MapCamera.State state) { return change.apply(camera, state); }
}
