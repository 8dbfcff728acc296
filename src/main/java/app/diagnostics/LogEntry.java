/*
 * A mutable record of one log entry's data, with no behaviour of its own. Every field is public
 * and starts at Java's default value: null, 0 or 0.0.
 */
package app.diagnostics;

import device.DeviceState;

import java.util.Date;

public final class LogEntry {
        public Location location;
        public DeviceState deviceState;
        public float value;
        public long timestamp;
        public Date logCreationDate;
        public String tag;
        public String message;
        public String logfilePath;
        public long threadId;
        public long sessionId;
        public int level;
        public String methodName;
        public long startTime;
        public long endTime;
        public String className;

}
