package app.manager

interface ManagedService {
    val holder: ConfigHolder

    /**
     * A service that already runs is not started again (the driver's and the manager's sessions share some).
     */
    fun start() {
        with(holder) {
            if (launchJob?.isActive == true) return
            launchJob = configLazy.value.applicationLaunchOnIO(block)
        }
    }

    fun stop() {
        holder.launchJob?.cancel()
    }
}
