package analytics

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

data class ScreenView(
    val screenName: String,
    val screenClass: String? = null,
    val params: Bundle? = null
) {
    /**
     * Uses the runtime simple class name of lifecycleOwner, so subclasses report their own name.
     */
    constructor(screenName: String, lifecycleOwner: LifecycleOwner, bundle: Bundle? = null) : this(
        screenName,
        lifecycleOwner::class.java.simpleName,
        bundle
    )
}
