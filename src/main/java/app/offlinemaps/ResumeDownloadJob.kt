/*
 * Collects connection states and, after the connected-only filter, resumes the downloader task on
 * each emission. run never returns normally and ends only by cancellation.
 */
package app.offlinemaps

import app.network.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class ResumeDownloadJob(private val loader: GalroRoLoader) {

    // Resumes the download task each time the connection becomes available.
    suspend fun run(): Nothing = loader.connectionManager.connectionState.collect (FilterCollector(ResumeDownloadCollector( loader)))

    /**
     * The state value is ignored here, and while downloaderTask is null each emission does
     * nothing.
     */
    class ResumeDownloadCollector(private val loader: GalroRoLoader) : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {

            loader.downloaderTask?.resume()
        }
    }

}
