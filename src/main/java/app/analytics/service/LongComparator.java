/*
 * Orders Long objects by numeric value through one shared instance; Long.compare avoids the
 * overflow a subtraction could cause.
 */
package app.analytics.service;

import java.util.Comparator;

public final class LongComparator implements Comparator {

    public static final LongComparator INSTANCE = new LongComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        Long a = (Long) obj1;
        Long b = (Long) obj2;
        return Long.compare(a.longValue(), b.longValue());
    }
}
