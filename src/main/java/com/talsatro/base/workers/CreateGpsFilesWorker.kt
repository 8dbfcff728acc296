/*
 * Reads all stored location points on the IO dispatcher and writes them into two app files named
 * by today's date. One is a GPX 1.1 track built by hand as text, and the other is JSON from the
 * Moshi instance held by the injected mapper. When the input flag endOfDay is true, the stored
 * points are cleared after writing.
 */
package com.talsatro.base.workers

import timber.log.Timber
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talsatro.base.config.CoroutineConfig
import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao
import app.api2.formatTemporal
import app.api2.writeFile
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.support3.StopMapper

/**
 * Generates .json and .gpx location files.
 */
class CreateGpsFilesWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        return withContext(coroutineConfig.value.ioDispatcher) {
            val timestamp = OffsetDateTime.now()
            // Only the date goes into the name, so every run on the same day targets the same two
            // file names.
            val formattedDate = timestamp.formatTemporal("yyyy-MM-dd")
            val fileBase = "$formattedDate-gps-log"

            Timber.d("Starting file writes")

            // get data from the db
            val data = gpsFileRepository.value.getAllLocations()

            // write gpx file
            val header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"CreateGpsFilesWorker\"><trk><name>${fileBase}</name><trkseg>\n"
            val trackPoints = StringBuilder()
            for (point in data) {
                // ISO_INSTANT prints the point's time in UTC with a trailing Z, the timestamp form
                // that GPX time elements use.
                val time = DateTimeFormatter.ISO_INSTANT.format(point.timestamp)
                trackPoints.append("<trkpt lat=\"${point.latitude}\" lon=\"${point.longitude}\"><time>$time</time></trkpt>\n")
            }
            Timber.d("creating GPX file:" + context.writeFile(fileBase + ".gpx") { write("$header$trackPoints</trkseg></trk></gpx>\n") })

            // write json file
            Timber.d("Creating json file:" + context.writeFile(fileBase + ".json") { write(trackFileStore.value.moshi.adapter(Any::class.java).toJson(data)) })

            // Clear the temporary database values
            if (inputData.getBoolean("endOfDay", false)) {
                // This deletes only the rows read above, while the next line empties the driver
                // location table entirely.
                gpsFileRepository.value.delete(data)
                gpsLogDao.value.deleteAll()
            }

            Timber.d("Finishing writes")

            // Success is returned whenever no step above throws, even if there were no points to
            // write.
            Result.success()
        }
    }

    // Koin injection of data repositories
    private val gpsFileRepository: Lazy<LocationInfoDao> = inject()
    private val gpsLogDao: Lazy<LocationDriverDataDao> = inject()
    private val trackFileStore: Lazy<StopMapper> = inject()
    private val coroutineConfig: Lazy<CoroutineConfig> = inject()
}
