package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import registry.RegistryOwner
import sync.StateLock
import timecard.FilterActionLambda

/**
 * Holds the saved state of an [owner] and attaches itself to the owner's lifecycle.
 */
class SavedStateRestarter(private val owner: RegistryOwner,
                          private val callback: FilterActionLambda)
{
    private var attached = false
    private var restoredState: Bundle? = null
    private var restored = false
    private var restartable = true
    private val savedStateProviders: LinkedHashMap<String, Any> = LinkedHashMap()

    private val lock = StateLock()

    /**
     * Attaches to the owner's lifecycle. Call this while the owner's lifecycle is still
     * [Lifecycle.State.INITIALIZED].
     */
    fun attach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        // A second attach would add a second RestartObserver; attached stays set so this check
        // rejects it.
        check(!attached) { "SavedStateRegistry was already attached." }
        callback()
        owner.lifecycle.addObserver(RestartObserver(this))
        // Set only after the observer is added, so if the callback throws, attached stays false.
        attached = true
    }
}
