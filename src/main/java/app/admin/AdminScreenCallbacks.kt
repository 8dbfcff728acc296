/*
 * Joins the SettingsListener and Refreshable contracts and adds dismiss and retry callbacks.
 */
package app.admin

interface AdminScreenCallbacks : SettingsListener, Refreshable {
    fun onDismiss()
    fun onRetry()
}
