/*
 * Records the given flag and returns that same value.
 */
package app.offlinemaps

internal class InitializedCheck {
    private var initialized = false
    fun invoke(it: Boolean): Boolean {
        this.initialized = it
        return initialized
    }
}
