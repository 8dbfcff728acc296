package app.ui.compose2

/**
 * A holder that an effect marks once its owner leaves the composition (ReleasableDisposable with
 * a kind other than 0 sets [disposed]); work that outlives the effect checks the flag.
 */
class ReleasableState {
    @Volatile
    var disposed: Boolean = false
}
