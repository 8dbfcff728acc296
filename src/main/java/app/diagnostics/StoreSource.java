/*
 * A source of a Store holding values of type T, implemented here by StoreProvider.
 */
package app.diagnostics;

public interface StoreSource<T> {
    Store<T> getStore();
}
