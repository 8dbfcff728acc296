package app.di2

import android.app.Activity
import org.koin.core.definition.KoinDefinition

/**
 * An activity together with the Koin definitions that its screens use.
 */
class ActivityDefinition(
    val activityClass: Class<out Activity>,
    val definitions: List<KoinDefinition<*>>,
)
