// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.gestures;

import java.util.EnumSet;
import java.util.Set;

/** Holds the listeners; MapView hands taps to the tap listener. */
public final class Gestures {
    private TapListener tapListener;
    private DoubleTapListener doubleTapListener;
    private TwoFingerTapListener twoFingerTapListener;
    private LongPressListener longPressListener;
    private PanListener panListener;
    private PinchRotateListener pinchRotateListener;
    private TwoFingerPanListener twoFingerPanListener;
    /**
     * Nothing in this stub reads the disabled set, so disabling a default action changes nothing.
     * The HERE SDK instead stops the map's own handling of that gesture, such as zooming on a
     * double tap.
     */
    private final Set<GestureType> disabledDefaults = EnumSet.noneOf(GestureType.class);

    public TapListener getTapListener() { return tapListener; }
    public void setTapListener(TapListener l) { tapListener = l; }
    public DoubleTapListener getDoubleTapListener() { return doubleTapListener; }
    public void setDoubleTapListener(DoubleTapListener l) { doubleTapListener = l; }
    public TwoFingerTapListener getTwoFingerTapListener() { return twoFingerTapListener; }
    public void setTwoFingerTapListener(TwoFingerTapListener l) { twoFingerTapListener = l; }
    public LongPressListener getLongPressListener() { return longPressListener; }
    public void setLongPressListener(LongPressListener l) { longPressListener = l; }
    public PanListener getPanListener() { return panListener; }
    public void setPanListener(PanListener l) { panListener = l; }
    public PinchRotateListener getPinchRotateListener() { return pinchRotateListener; }
    public void setPinchRotateListener(PinchRotateListener l) { pinchRotateListener = l; }
    public TwoFingerPanListener getTwoFingerPanListener() { return twoFingerPanListener; }
    public void setTwoFingerPanListener(TwoFingerPanListener l) { twoFingerPanListener = l; }

    public void enableDefaultAction(GestureType type) { disabledDefaults.remove(type); }

    public void disableDefaultAction(GestureType type) { disabledDefaults.add(type); }
}
