/*
 * Wraps an Android Context so it can travel as a single untyped payload.
 */
package app.maps

import android.content.Context

@Suppress("UNCHECKED_CAST")
class ContextHolder(val context: Context)
