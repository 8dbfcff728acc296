/*
 * Collects settings events in the owner's lifecycleScope, passing each one to
 * WorkedShiftNavigator. flowWithLifecycle collects only while the lifecycle is at least STARTED,
 * and the job ends when the lifecycle is destroyed.
 */
package app.drawer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.settings.SettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ObserveLifecycleFlow(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<SettingsEvent>,
    private val navigator: WorkedShiftNavigator
) {
    fun start() {
        lifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(lifecycleOwner.lifecycle).collect(
                LifecycleFlowCollector(
                    navigator = navigator
                )
            )
        }
    }
}
