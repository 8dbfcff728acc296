/*
 * Writes files under the app's private files directory and copies image metadata between files.
 * The tag copier reads a fixed list of tags from one metadata source and writes the present ones
 * into the file at a path, saving it in place. The writer helper opens a writer, runs the caller's
 * block and returns the file's path, or logs the failure and returns null. A third helper makes a
 * named folder there.
 */
package app.api2

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import java.io.IOException
import app.logging.Logger2

/**
 * Tags absent from the source are skipped, so the destination keeps its own values for them.
 * saveAttributes rewrites the file in place and throws IOException on failure.
 */
@Throws(IOException::class)
internal fun writeExifTags(
    tags: ExifInterface,
    destinationFile: String
) {
    val exifInterface = ExifInterface(destinationFile)

    arrayOf(
        "ApertureValue",
        "BitsPerSample",
        "BrightnessValue",
        "ColorSpace",
        "CompressedBitsPerPixel",
        "Compression",
        "DateTime",
        "DateTimeDigitized",
        "DeviceSettingDescription",
        "DigitalZoomRatio",
        "ExposureMode",
        "ExposureTime",
        "Flash",
        "FNumber",
        "FocalLength",
        "GPSAltitude",
        "GPSAltitudeRef",
        "GPSDateStamp",
        "GPSLatitude",
        "GPSLatitudeRef",
        "GPSLongitude",
        "GPSLongitudeRef",
        "GPSProcessingMethod",
        "GPSTimeStamp",
        "ImageLength",
        "ImageWidth",
        "Make",
        "Model",
        "Orientation",
        "SubSecTime",
        "WhiteBalance",
        "LensMake",
        "LensModel",
        "LensSerialNumber",
        "Saturation"
    ).forEach { tag ->
        tags.getAttribute(tag)?.let { value ->
            exifInterface.setAttribute(tag, value)
        }
    }

    exifInterface.saveAttributes()
}

/**
 * Creates the folder and any missing parents only when it does not exist yet, and returns its
 * absolute path in both cases.
 */
internal fun Context.getOrCreateDir(dirName: String) = File(filesDir, dirName)
    .let { dir -> dir.takeUnless { d -> d.exists() }?.let { it.mkdirs() }; dir }.absolutePath
internal fun Context.writeFile(
    fileName: String,
    block: SentryFileWriter.() -> Unit
): String? =
    try {
        val file = File(filesDir, fileName)
        // use closes the writer even when the block throws, and the flush pushes buffered text out
        // first. The catch logs any exception, so callers only ever see null on failure.
        SentryFileWriter(file).use { writer ->
            writer.block()
            writer.flush()
        }

        file.absolutePath
    } catch (e: Exception) {
        Logger2.log(e)
        null
    }
