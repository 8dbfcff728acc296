// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

/** A running catalog update of MapCatalog: cancel() ends it at its next step. */
public final class CatalogUpdateTask {
    volatile boolean cancelled;

    public void cancel() { cancelled = true; }
}
