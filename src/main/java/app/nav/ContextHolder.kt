/*
 * Holds one Android Context as a public field and adds no behaviour.
 */
package app.nav

import android.content.Context

class ContextHolder(@JvmField val context: Context)
