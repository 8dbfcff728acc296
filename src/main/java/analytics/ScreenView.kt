package analytics

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

data class ScreenView(
    val screenName: String,
    val screenClass: String? = null,
    val params: Bundle? = null
) {
    /**
     * Uses the runtime simple class name of screen, so subclasses report their own name.
     */
    constructor(screenName: String, screen: LifecycleOwner, params: Bundle? = null) : this(
        screenName,
        screen::class.java.simpleName,
        params
    )
}
