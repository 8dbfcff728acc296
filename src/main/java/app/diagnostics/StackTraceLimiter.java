/*
 * Shrinks stack traces longer than 1024 frames by trying a chain of filters and, if those are not
 * enough, a final fallback. Only the varargs constructor stores the filter array and fallback
 * types that a casts to; the other constructors fill the same fields with other objects.
 */
package app.diagnostics;

import java.util.Map;

public final class StackTraceLimiter implements bd.y_2, x8.a_2 {

    public final Object limiters;
    public final Object fallback;

    public StackTraceLimiter(Map map) {
        this.fallback = map;

        Hd.d_2 d = new Hd.d_2("Java nullability annotation states");
        this.limiters = d.d(new bd.z_2(this, 0));
    }

    public StackTraceLimiter(String s, Object o) {
        this.limiters = s;
        this.fallback = o;
    }

    public StackTraceLimiter(x8.a_2... filters) {
        this.limiters = filters;
        this.fallback = new Ac.a_2(25);
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] trace) {
        int max = 1024;
        if (trace.length <= max) {
            return trace;
        }
        x8.a_2[] filters = (x8.a_2[]) this.limiters;

        StackTraceElement[] current = trace;
        // Filters run in order until the latest result fits. With no filters, or none whose output
        // fits, the trace goes to the fallback.
        for (int i = 0, count = filters.length; i < count; i++) {
            x8.a_2 filter = filters[i];
            if (current.length <= max) {
                break;
            }
            current = filter.a(trace);
        }

        StackTraceElement[] result = current;
        if (result.length > max) {
            Ac.a_2 alt = (Ac.a_2) this.fallback;
            result = alt.a(result);
        }

        return result;
    }
}
