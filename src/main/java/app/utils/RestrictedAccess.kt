/*
 * Pairs a My Drive restriction flag with a required task; the defaults are false and Task.NONE.
 */
package app.utils

import app.managers.RequiredTaskManager

data class RestrictedAccess(val restrictMyDrive: Boolean = false, val type: RequiredTaskManager.Task = RequiredTaskManager.Task.NONE) {

}
