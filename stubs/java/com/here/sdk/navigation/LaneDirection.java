// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.navigation;

public enum LaneDirection { STRAIGHT, SLIGHT_LEFT, QUITE_LEFT, HARD_LEFT, U_TURN_LEFT, SLIGHT_RIGHT, QUITE_RIGHT, HARD_RIGHT, U_TURN_RIGHT }
