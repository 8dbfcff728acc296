/*
 * Contract with a single method, refresh, which takes no arguments and returns nothing.
 */
package app.admin

interface Refreshable {
    fun refresh()
}
