/*
 * Single-method callback that receives an AdminAction from whoever holds the listener.
 */
package app.admin

interface AdminActionListener {
    fun onAction(action: AdminAction)
}
