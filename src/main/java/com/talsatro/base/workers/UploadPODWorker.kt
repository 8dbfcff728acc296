/*
 * Uploads stored proof-of-delivery data for the current driver as a WorkManager coroutine job.
 * doWork loads the driver's offline proof rows and handles each unsynced one. A proof with a photo
 * is resized and re-encoded as Base64 JPEG by resizeAndEncode. A proof without a photo sends its
 * signature instead. Each proof then goes through markStopStatuses, which reports a status for
 * every coded package id. Each row is then either deleted together with its image file, or written
 * back with what is still pending, and the job asks WorkManager to retry.
 */
package com.talsatro.base.workers

import timber.log.Timber
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.packages.StopPackagePhotoBinary
import com.talsatro.base.api.models.packages.StopPackageBulkPhoto
import com.talsatro.base.api.models.packages.StopPackageSignature
import com.talsatro.base.api.models.packages.StopPackageSignatureBulk
import com.talsatro.base.api.models.packages.StopPackageSinglePhoto
import com.talsatro.base.config.CoroutineConfig
import errors.isBadRequest
import androidx.exifinterface.media.ExifInterface as ExifSource
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.withContext
import app.api.ApiResponse
import app.api.BadRequestError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repo.UserRepository
import app.api2.apiCall
import app.api2.writeExifTags

/**
 * The four dependencies come from Koin through inject(), which resolves each one lazily the first
 * time it is used.
 */
class UploadPODWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    KoinComponent {

    private val proofDao: OfflinePackageProofDao by inject()
    private val config: CoroutineConfig by inject()
    private val api: TalsaTroApiService by inject()
    private val userSession: UserRepository by inject()

    /**
     * The loop runs on config.ioDispatcher. The job returns retry if at least one proof row was
     * written back rather than deleted. An empty list returns success at once.
     */
    override suspend fun doWork(): Result = withContext(config.ioDispatcher) {
        val packages: List<OfflinePackageProof> = proofDao.getOfflinePackages(userSession.driverId)
        if (packages.isNullOrEmpty()) return@withContext Result.success()
        var shouldRetry = false

        for (pack in packages) {
            var stopResponse: ApiResponse<*>? = null
            var offlinePackage = pack
            // A proof whose images are already synced skips the upload and goes straight to status
            // marking.
            if (!pack.syncedImages) {
                val proof = pack
                Timber.d("Uploading proof for stop:${proof.stopId}/${proof.packageIdsWithProof}")
                val imagePathEncoded = proof.uriPath
                val signatureEncoded = proof.signatureData
                // A photo path takes precedence, so the signature is only sent when there is no
                // photo.
                if (!imagePathEncoded.isNullOrEmpty()) {
                    // A null result, from an unreadable file or a failed re-encode, is turned into
                    // a bad request further down. That marks the images as synced, so the upload
                    // is not repeated.
                    resizeAndEncode(proof.stopId, imagePathEncoded)?.let { compressedImage ->
                        stopResponse = when {
                            // More than one package id uses the multi-package endpoint. One uses
                            // the single one. None has no package to attach to.
                            proof.packageIdsWithProof.isEmpty() -> ApiResponse<Any>(null, false, BadRequestError())
                            proof.packageIdsWithProof.size > 1 -> apiCall {
                                api.uploadStopPackageBulkPhoto(StopPackageBulkPhoto(compressedImage, proof.packageIdsWithProof))
                            }
                            else -> apiCall {
                                api.uploadStopPackagePhoto(StopPackageSinglePhoto(compressedImage, proof.packageIdsWithProof.first()))
                            }
                        }
                    } ?: run {
                        stopResponse = ApiResponse<Any>(null, false, BadRequestError())
                    }
                } else if (!signatureEncoded.isNullOrEmpty()) {
                    val signatureSSEncoded = proof.signatureData
                    when {
                        // Having no package ids also produces a synthetic bad request, because
                        // there is nothing to attach the signature to.
                        signatureSSEncoded == null || proof.packageIdsWithProof.isEmpty() -> { stopResponse = ApiResponse<Any>(null, false, BadRequestError()) }
                        proof.packageIdsWithProof.size > 1 ->
                            stopResponse = apiCall {
                                // A null signatureName is sent as an empty string, both here and
                                // on the single endpoint.
                                api.uploadStopPackageBulkSignature(StopPackageSignatureBulk(StopPackagePhotoBinary(signatureSSEncoded), proof.packageIdsWithProof, proof.signatureName ?: ""))
                            }
                        else ->
                            stopResponse = apiCall {
                                api.uploadStopPackageSignature(StopPackageSignature(StopPackagePhotoBinary(signatureSSEncoded), proof.packageIdsWithProof.first(), proof.signatureName ?: ""))
                            }
                    }
                } else {
                    // Marking the proof synced lets a row without any media still reach status
                    // marking and deletion.
                    Timber.e("POD was stored without image data")
                    offlinePackage = proof.copy(syncedImages = true)
                }

                // Bad requests and successes both set syncedImages. Any other failure leaves it
                // false, so the upload is attempted again on the next run. stopResponse is only
                // null in the branch with no media.
                stopResponse?.also { response ->
                    when {
                        response.error.isBadRequest() -> {
                            Timber.d("Bad request on upload photo/signature -> ${offlinePackage.packageIdsWithProof}")
                            offlinePackage = offlinePackage.copy(syncedImages = true)
                        }
                        !response.isSuccessful -> {
                            Timber.d("Failed request on upload photo/signature -> ${offlinePackage.packageIdsWithProof} ${response.error?.exception?.message}")
                        }
                        else -> {
                            Timber.d("Successfully uploaded proof for packages ${offlinePackage.packageIdsWithProof}")
                            offlinePackage = offlinePackage.copy(syncedImages = true)
                        }
                    }
                }
            }

            // Status marking runs even when the upload failed. It shrinks codedPackageIds to the
            // ids that still need another attempt.
            offlinePackage = offlinePackage.markStopStatuses()
            if (offlinePackage.shouldDelete || offlinePackage.fullySynced) {
                Timber.d("Deleting offline proof as synced or bad request")
                proofDao.delete(offlinePackage)
                // Deletion is tried on the path first, then on the canonical path. As a last step
                // it uses context.deleteFile, which looks up the bare file name in the app's
                // private files directory.
                offlinePackage.uriPath?.let { path ->
                    File(path).let { file ->
                        file.delete()
                        if (file.exists()) {
                            file.canonicalFile.delete()
                            if (file.exists()) {
                                context.deleteFile(file.name)
                            }
                        }
                    }
                }
            } else {
                Timber.d("Updating offline proof as failed request happened")
                // The stored copy carries the updated syncedImages flag and the remaining coded
                // ids, so the next run resumes only the unfinished parts.
                proofDao.insert(offlinePackage)
                shouldRetry = true
            }
        }

        return@withContext if (shouldRetry) Result.retry() else Result.success()
    }

    /**
     * Resized copies of the photos are written to the app cache directory.
     */
    private val resizeDirPath: String by lazy {
        context.cacheDir.absolutePath
    }

    // Marks every coded package of the proof; the returned copy keeps only the ids that failed
    private suspend fun OfflinePackageProof.markStopStatuses(): OfflinePackageProof {
        // The proof is returned unchanged when there is nothing to mark or when it is already
        // flagged for deletion.
        if (codedPackageIds.isEmpty() || shouldDelete) return this

        val failed = arrayListOf<Long>()
        codedPackageIds.forEach { coded ->
            val body = getStatusBody(coded)

            val response: ApiResponse<*> = apiCall { api.markPackageStatus(coded, body) }

            when {
                response.error.isBadRequest() -> {
                    Timber.d("Bad request on mark_status -> $coded")
                }
                !response.isSuccessful -> {
                    failed.add(coded)
                    Timber.d("Failed request on mark_status -> $coded ${response.error?.exception?.message}")
                }
                else -> {
                    Timber.d("Success on mark_status stop=$stopId stop_package-$coded -> $body")
                }
            }
        }
        return copy(codedPackageIds = failed)
    }

    // resize and convert img
    private fun resizeAndEncode(stopId: Long, imageUri: String): StopPackagePhotoBinary? {
        val file = File(imageUri)
        val uri = Uri.fromFile(File(imageUri))
        // A failure to open the file is logged and treated as a missing image, so the function
        // returns null.
        val pfd: ParcelFileDescriptor? = try {
            context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // use closes the descriptor after decoding. If the bytes cannot be decoded, the bitmap is
        // null and so is the result.
        val b: Bitmap? = pfd?.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        return b?.run {
            Timber.d("original size ${byteCount.toFloat() / 1024} KB ${width}x${height}")
            val base = resizeDirPath
            // The output name is prefixed with the stop id. For example, stop 42 with photo.jpg
            // becomes the cache directory plus 42-photo.jpg.
            val path = "$base/$stopId-${file.name}"

            val outFile: File? = try {
                val ofile: FileOutputStream
                // Scale so that the shorter side becomes 360 px
                val ratio = min(width, height) / 360.0F
                val scaledWidth: Int = (width / ratio).toInt()
                val scaledHeight: Int = (height / ratio).toInt()
                val bitmap = Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)
                val file = File(path)
                ofile = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)

                (bitmap ?: this).compress(Bitmap.CompressFormat.JPEG, 90, ofile)
                bitmap?.recycle()
                ofile.flush()
                ofile.close()
                // EXIF tags are copied from the source path onto the new file once its stream has
                // been closed.
                uri.path?.let { writeExifTags(ExifSource(it), path) }

                file
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            outFile?.let { f ->
                Timber.d("New size = ${f.length().toFloat() / 1024} KB")
                val data = f.readBytes()
                // Base64.DEFAULT inserts line breaks into the encoded text.
                val encoded = Base64.encodeToString(data, Base64.DEFAULT)
                // Once its bytes are encoded, the original decoded bitmap is recycled.
                recycle()
                StopPackagePhotoBinary(encoded)
            }
        }
    }
}
