/*
 * Declares select and delete callbacks that take no arguments and return nothing.
 */
package app.admin

interface RouteActions {
    fun onSelect()
    fun onDelete()
}
