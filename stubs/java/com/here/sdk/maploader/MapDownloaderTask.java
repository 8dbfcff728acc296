// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.maploader;

/** A running download or update of MapCatalog: cancel() ends it at its next step. */
public final class MapDownloaderTask {
    volatile boolean cancelled;

    public void cancel() { cancelled = true; }

    /** Nothing pauses these downloads, so there is nothing to resume. */
    public void resume() {}
}
