/*
 * A deferred call: invoke() hands the stored long to ListFactory.create and returns the result.
 */
package app.managers;

import functions.Function0;

import lists.ListFactory;

public final class LongValueTask implements Function0 {
    public final long value;

    public LongValueTask(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return ListFactory.create(this.value);
    }
}
