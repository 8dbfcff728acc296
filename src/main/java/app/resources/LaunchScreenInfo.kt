/*
 * Describes one Activity launch: the target class, whether to finish the current screen, and
 * optional flags, description, extras, options and code, all of which default to null.
 */
package app.resources

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KClass

data class LaunchScreenInfo(
        val activityClass: KClass<out Activity>,
        val finishCurrentActivity: Boolean = false,
        val flags: Int? = null,
        val description: String? = null,
        val extras: Bundle? = null,
        val options: Bundle? = null,
        val code: Int? = null
)
