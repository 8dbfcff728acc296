// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.core.engine;

/** Keeps the appender and level; the stand-in engine writes nothing of its own. */
public final class LogControl {
    static LogAppender appender;
    static LogLevel level;

    private LogControl() {}

    public static void setAppender(LogLevel level, LogAppender appender) {
        LogControl.level = level;
        LogControl.appender = appender;
    }
}
