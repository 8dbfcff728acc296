/*
 * Logs each permission result and, when hasNoPermission is true and runningState is false, starts
 * the location manager once. A start registers the driving detector for provider changes,
 * schedules a network check and cancels and relaunches the terminal job. It also launches the
 * upload, geofence and foreground jobs and a job that follows the HERE config. runningState
 * becomes true only after all of these launches, so later emissions are just logged.
 */
package location

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.managers.PermissionManager
import app.managers.TerminalStartLambda
import app.managers.UploadLocationStartJob
import app.logging.Logger2.logger
import location.provider.checkNetworkIsEnabled
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class StartStatusCollector(private val manager: LocationManager2) : FlowCollector<PermissionManager.PermissionWrapper> {

    override suspend fun emit(value: PermissionManager.PermissionWrapper) {
        logger.info(value.toString())
        if (value.hasNoPermission) {
            manager.run {
                if (!runningState.value) {
                    logger.info("Starting location manager")
                    if (!runningState.value) {
                        logger.info("Starting location updates")
                        drivingDetector.value.apply {
                            try {
                                // Registers the driving detector as a non-exported receiver for
                                // location provider changes, so other apps cannot send it this
                                // broadcast.
                                ContextCompat.registerReceiver(
                                    context,
                                    this,
                                    IntentFilter("android.location.PROVIDERS_CHANGED"),
                                    ContextCompat.RECEIVER_NOT_EXPORTED
                                )
                                config.applicationLaunchOnIO {
                                    // Waits one second before checking the network provider; the
                                    // check emits its SettingsResult.
                                    delay(1000)
                                    checkNetworkIsEnabled()
                                }
                            } catch (e: Exception) {
                                logger.error(e, "Failed to register provider receiver")
                            }
                        }

                        eventLogger.value.apply {
                            logger.info("Start terminal Manager")
                            // Restart the terminal job, cancelling a previous run
                            terminalJob?.cancel()
                            terminalJob = coroutineConfig.applicationLaunchOnIO { TerminalStartLambda(this@apply).invoke(this) }
                        }
                        timeProvider.value.apply {
                            job = coroutineConfig.applicationLaunchOnIO { UploadLocationStartJob(this@apply).run() }
                        }

                        configStore.value.apply {
                            // The geofence and foreground jobs run as separate IO jobs, and each
                            // handle is stored on the config store.
                            startJob = coroutineConfig.applicationLaunchOnIO { GeofenceTriggerJob(this@apply).run() }
                            serviceJob = coroutineConfig.applicationLaunchOnIO { ForegroundStartJob(this@apply).run() }
                        }
                        // Collecting the shared HERE config flow does not finish by itself, so
                        // this job runs until timeoutJob is cancelled.
                        timeoutJob = coroutineConfig.applicationLaunchOnIO {
                            HereInterfaceFlow(dataSource.value.hereConfigState)
                                .collect(HereInterfaceCollector(manager))
                        }
                        // This is set last, after every launch call, so the guard above stops
                        // later emissions from starting a second set of jobs.
                        runningState.value = true
                    }
                }
            }
        }
    }
}
