package app.mydrive

/**
 * Tells whether the first location has been loaded; used as the predicate while waiting for it.
 */
fun FirstLocationWaiter(firstLocationReady: Boolean): Boolean {
    // Returns its argument unchanged; the caller supplies the readiness flag.
    return firstLocationReady
}
