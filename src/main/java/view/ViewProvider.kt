/*
 * Contract for a type that exposes a view of a specific View subtype through a read-only property.
 */
package view

import android.view.View

interface ViewProvider<T : View> {
    val view: T
}
