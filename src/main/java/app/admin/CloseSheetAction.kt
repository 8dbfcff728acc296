/*
 * Packs one of three click handlers into one no-argument function, and id picks the branch that
 * invoke runs. The same private slots hold different things per constructor: the extra action,
 * NavController and dismiss callback for navigation, or the expanded flag, map entry and selection
 * callback for the menu. The unchecked casts in invoke rely on that pairing.
 */
package app.admin

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// id 0 and 1 navigate and close the sheet, id 2 collapses a menu and reports the picked key
@Suppress("UNCHECKED_CAST")
class CloseSheetAction private constructor(
    private val id: Int,
    private val action: Any,
    private val target: Any,
    private val callback: Function<*>,
) : () -> Unit {

    /**
     * Id 0 goes to the annotations route and id 1 to the subzones route; close is kept as
     * callback.
     */
    constructor(action: () -> Unit, navController: NavController, close: () -> Unit, id: Int) :
        this(id, action, navController, close)

    /**
     * The id is always 2 here; the expanded state sits in the action slot and the entry in target.
     */
    constructor(expanded: MutableState<Boolean>, onSelect: (Any?) -> Unit, entry: Map.Entry<*, *>) :
        this(2, expanded, entry, onSelect)

    override fun invoke() {
        when (id) {
            0 -> {
                val onDismiss = callback as () -> Unit
                (action as () -> Unit).invoke()
                (target as NavController).navigate("admin_annotations") { launchSingleTop = true }
                // Dismiss runs only after navigate has been requested; launchSingleTop keeps a
                // second copy of the route from stacking on top.
                onDismiss()
            }
            1 -> {
                val onDismiss = callback as () -> Unit
                (action as () -> Unit).invoke()
                (target as NavController).navigate("subzones") { launchSingleTop = true }
                onDismiss()
            }
            else -> {
                val expanded = action as MutableState<Boolean>
                val entry = target as Map.Entry<*, *>
                // The menu collapses before the key is reported, so picking an entry with key 3
                // sets expanded to false and then calls onSelect(3).
                expanded.value = false
                val key = entry.key
                (callback as (Any?) -> Unit).invoke(key)
            }
        }
    }
}
