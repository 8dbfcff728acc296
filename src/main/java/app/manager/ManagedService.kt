package app.manager

interface ManagedService {
    val holder: ConfigHolder

    /**
     * Each start replaces launchJob, so stop cancels only the most recent job.
     */
    fun start() {
        with(holder) {
            launchJob = configLazy.value.applicationLaunchOnIO(block)
        }
    }

    fun stop() {
        holder.launchJob?.cancel()
    }
}
