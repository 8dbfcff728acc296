/*
 * Mutable status holder with two flags and nested retry and throttle counters, which stay null
 * until assigned.
 */
package app.diagnostics;

public final class StatusState {

        public boolean enabled;
        public boolean dirty;
        public ThrottleCounters limits;
        public RetryCounters counters;

        public static final class RetryCounters {
            public int retries;
        }

        public static final class ThrottleCounters {
            public int throttles;
        }
    }
