// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public final class Maneuver {
    public ManeuverAction action;
    public RoadTexts roadTexts = new RoadTexts();
    public RoadTexts nextRoadTexts = new RoadTexts();
    public int sectionIndex;
    public int spanIndex;
    public int lengthInMeters;
    public Double turnAngleInDegrees;
    public Double roundaboutAngleInDegrees;
}
