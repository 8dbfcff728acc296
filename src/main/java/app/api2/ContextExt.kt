/*
 * Walks down a chain of context wrappers to the component activity beneath them, and returns null
 * when the chain ends in some other kind of context.
 */
package app.api2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

fun Context.findActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }
}
