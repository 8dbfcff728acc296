package analytics

import android.os.Bundle

/**
 * params stays null when only a name is needed, as in logNamedEvent.
 */
data class AnalyticsEvent(
    val name: String,
    val params: Bundle? = null
) {
    /** The parameters-first form most callers use. */
    constructor(bundle: Bundle?, name: String) : this(name, bundle)
}
