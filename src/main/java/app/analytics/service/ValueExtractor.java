/*
 * Maps a BatchRecord to its value field through one shared instance; any other input type throws
 * ClassCastException.
 */
package app.analytics.service;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object input) {
        BatchRecord row = (BatchRecord) input;
        return row.value;
    }
}
