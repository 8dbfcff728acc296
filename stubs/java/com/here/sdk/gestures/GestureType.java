// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.gestures;

public enum GestureType { TAP, DOUBLE_TAP, TWO_FINGER_TAP, LONG_PRESS, PAN, PINCH_ROTATE, TWO_FINGER_PAN }
