/*
 * Closes the drawer, suspending until its close animation finishes.
 */
package app.drawer

import androidx.compose.material.DrawerState

class RequiredTaskWaiter(private val waiter: DrawerState) {
    suspend fun run() {
        waiter.close()
    }
}
