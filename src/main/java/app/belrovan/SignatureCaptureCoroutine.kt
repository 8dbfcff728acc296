/*
 * Submits a signed DVIR. It raises a progress flag, then on the IO dispatcher builds a submission
 * from the current time, driver id, DVIR id, the signature bitmap as base64 PNG and every stored
 * text value, and sends it. Once the response arrives it clears the flag, recycles the bitmap and
 * hides the signature. A failed response finishes the activity with no result. A successful one
 * shows a confirmation, waits briefly, then finishes with an Intent naming the points that had
 * errors or warnings.
 */
package app.belrovan

import android.content.Intent
import android.graphics.Bitmap
import app.api2.doOnMain
import app.api2.toBase64Png
import app.resources.R
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.dvir.DVIRSubmit
import com.talsatro.base.api.models.dvir.DVIRSubmitPoint
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.BaseViewModel
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SignatureCaptureCoroutine(
    private val viewModel: DVIRViewModel,
    private val bitmap: Bitmap
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The first element of the pair goes true here, and is posted back to false once the
        // response comes back.
        viewModel.messageLiveData.setValue(true to null)
        withContext(viewModel.coroutineConfig.ioDispatcher) {
            val date = OffsetDateTime.now()
            val driverId = viewModel.driverRepository.driverId
            val dvir = viewModel.customerDVIR
            val customerDVIRId = dvir.id
            val signature = bitmap.toBase64Png()
            val submit = DVIRSubmit(
                date,
                driverId,
                customerDVIRId,
                signature,
                viewModel.textValuesById.map { (pointId, value) -> DVIRSubmitPoint(value, pointId) }
            )
            val dvirRepository = viewModel.dvirRepository
            timber.log.Timber.d("Submitting DVIR ${submit.date} driver:${submit.driverId} customerDVIRId:${submit.customerDVIRId}")
            timber.log.Timber.d(submit.values.joinToString(", ") { it.toString() })
            val response = dvirRepository.dataStore.submitDVIR(submit, true)
            viewModel.messageLiveData.postValue(false to null)
            // The bitmap is already encoded and the request done, so it is freed here and must not
            // be touched afterwards.
            bitmap.recycle()
            viewModel.showSignature.emit(false)
            // A failed submission closes the activity with no extra data and skips the
            // confirmation and event logging.
            if (!response.isSuccessful) {
                viewModel.finishChannel.emit(BaseViewModel.FinishActivityData(null))
                return@withContext
            }
            if (viewModel.type == DVIRType.POST) {
                viewModel.eventTracker.logEvent(DriverEventType.FINISHED_POST_DVIR)
            }
            // The confirmation is set on the main thread because this block otherwise runs on the
            // IO dispatcher.
            doOnMain {
                val message = viewModel.context.getString(R.string.dvir_submitted)
                viewModel.errorState.value = BaseViewModel.UserFeedback(message)
            }
            delay(500) // Display feedback message before closing the activity
            val inspection = response.data!!
            // See if the dvir was missing part or had faults, ignore extra values here
            val pointNameMap = viewModel.customerDVIR.pointNameMap
            // Errors take precedence: when both flags are set, only error values are reported,
            // paired with true; warnings are paired with false.
            val result = if (inspection.hasErrors) {
                inspection.values?.filter { it.isError } to true
            } else if (inspection.hasWarnings) {
                inspection.values?.filter { it.isWarning } to false
            } else {
                // No errors, no warnings, don't add an extra
                null
            }

            var extra: Intent? = null
            if (result != null) {
                val (values, error) = result
                // Each point id becomes its name, or an empty string when the map or entry is
                // absent, and the names are joined one per line, so two faulty points give two
                // lines.
                val message = values?.map { pointNameMap?.getOrDefault(it.inspectionPointId, "") ?: "" }?.joinToString("\n") { it }
                timber.log.Timber.v("Is error:$error $message")

                // The message is stored under the error key or the warning key, chosen by the
                // Boolean from the result pair.
                extra = Intent().apply {
                    if (error) {
                        putExtra("dvir_errors_extra", message)
                    } else {
                        putExtra("dvir_warnings_extra", message)
                    }
                }
            }
            // Extra stays null when the inspection had neither errors nor warnings, so the
            // activity finishes without a result Intent.
            viewModel.finishChannel.emit(BaseViewModel.FinishActivityData(extra))
        }
    }
}
