/*
 * One function object whose branch is picked by kind: 0 reads a route id, 1 marks a flag selected
 * and returns Unit, and any other kind returns Unit.
 */
package app.admin

import options.SelectableFlag

internal class ItemLambdaSelector(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> (it as ActiveRouteState).routeId
            1 -> {
                (it as SelectableFlag).selected = true
                Unit
            }
            else -> Unit
        }
    }
}
