package app.repo

import app.logging.Logger2 as Logger

object RepoFlowEmittedLogger {
    /**
     * Logs an emission of the repo flow
     */
    fun log() {
        // Logs a fixed message; no emitted value is recorded.
        Logger.i("RepoFlow emitted")
    }
}
