/*
 * Bundles one of three actions into a no-argument function so it can be passed around as a plain
 * click handler. The private slots are shared, and invoke casts them back to the types that id
 * implies, so each instance works only with the branch its constructor set up.
 */
package app.admin

import androidx.navigation.NavController
import com.talsatro.base.scanner.GCCode

// id selects which of the bundled actions runs when invoked
@Suppress("UNCHECKED_CAST")
internal class SheetActionLambda private constructor(
    private val id: Int,
    private val action: Function<*>,
    private val argument: Any?,
    private val target: Any?,
) : () -> Unit {

    /**
     * The id is always 0 here, with close stored as argument and the NavController as target.
     */
    constructor(action: () -> Unit, navController: NavController, close: () -> Unit) :
        this(0, action, close, navController)

    /**
     * Id 1 expects a String argument and a non-null target; any other id expects a GCCode argument
     * and a List target.
     */
    constructor(action: Function2<*, *, Unit>, argument: Any?, target: Any?, id: Int) :
        this(id, action, argument, target)

    override fun invoke() {
        when (id) {
            0 -> {
                val dismiss = argument as () -> Unit
                (action as () -> Unit).invoke()
                (target as NavController).navigate("overview") { launchSingleTop = true }
                dismiss()
            }
            1 -> {
                // A null target throws here, before the action is called.
                val value = target!!
                (action as (String, Any) -> Unit).invoke(argument as String, value)
            }
            else -> {
                val codes = target as List<*>
                (action as (GCCode, List<*>) -> Unit).invoke(argument as GCCode, codes)
            }
        }
    }
}
