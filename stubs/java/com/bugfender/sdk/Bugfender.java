// Stand-in for the Bugfender remote-logging SDK: the only version Maven Central serves (0.8.4)
// lacks enableCrashReporting, which the app calls. It holds only the members the app calls and
// sends nothing anywhere; after init with printToLogcat set, log lines and issues go to logcat.
package com.bugfender.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class Bugfender {

    private static volatile boolean initialized;
    private static volatile boolean printToLogcat;

    private Bugfender() {
    }

    public static synchronized void init(Context context, String appKey, boolean printToLogcat) {
        Bugfender.printToLogcat = printToLogcat;
        initialized = true;
    }

    public static void enableCrashReporting() {
    }

    public static void enableUIEventLogging(Application application) {
    }

    public static void setDeviceInteger(String key, Integer value) {
    }

    public static void setDeviceFloat(String key, Float value) {
    }

    public static void setDeviceString(String key, String value) {
    }

    public static void sendIssue(String title, String text) {
        if (initialized && printToLogcat) {
            Log.d("Bugfender", "Reported issue with Title: " + title + " and Message: " + text);
        }
    }

    public static void e(String tag, String text) {
        if (initialized && printToLogcat) Log.e("BF/" + tag, text);
    }

    public static void w(String tag, String text) {
        if (initialized && printToLogcat) Log.w("BF/" + tag, text);
    }

    public static void i(String tag, String text) {
        if (initialized && printToLogcat) Log.i("BF/" + tag, text);
    }
}
