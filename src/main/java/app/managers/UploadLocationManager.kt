package app.managers

import app.manager.WorkScheduler
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job

class UploadLocationManager(
    val config: CoroutineConfig,
    val repository: WorkScheduler
){
    /**
     * Latest UploadLocationStartJob loop; every run overwrites it.
     */
    var job: Job? = null

    /** Starts the upload loop, replacing a loop already running. */
    fun start() {
        job?.cancel()
        job = config.applicationLaunchOnIO { UploadLocationStartJob(this@UploadLocationManager).run() }
    }
}
