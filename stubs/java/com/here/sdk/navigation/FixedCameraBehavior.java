// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

public final class FixedCameraBehavior implements CameraBehavior {
    private double tiltInDegrees;
    private double distanceInMeters;

    public void setCameraTiltInDegrees(double degrees) { tiltInDegrees = degrees; }

    public void setCameraDistanceInMeters(double meters) { distanceInMeters = meters; }
}
