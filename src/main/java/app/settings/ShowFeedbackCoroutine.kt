/*
 * Builds a feedback mail intent from local customer and driver records and device data, and can
 * emit it as a ShowFeedbackEvent.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ShowFeedbackCoroutine(private val viewModel: SettingsViewModel<*>) {
    suspend operator fun invoke() {
        viewModel.events.emit(SettingsEvent.ShowFeedbackEvent(intent()))
    }

    /** The mail to support, with the customer's, the driver's and the device's details below the message. */
    suspend fun intent(): Intent {
        // Each repository read runs on the IO dispatcher. A missing record or null info leaves its
        // section out.
        val customerInfo = withContext(viewModel.dispatchers().ioDispatcher) {
            viewModel.customerRepo.loadLocal()?.infoForFeedback
        }
        val driverInfo = withContext(viewModel.dispatchers().ioDispatcher) {
            viewModel.driverRepo.driverDao.listenToDriver().first()?.infoForFeedback
        }
        val config = viewModel.appConfig()
        // The leading blank lines leave room for the message. With no customer or driver info, the
        // text is four newlines followed by the device details.
        var text = "\n\n\n"
        if (customerInfo != null) text = "$text\n$customerInfo"
        if (driverInfo != null) text = "$text\n$driverInfo"
        text = "$text\n${config.deviceInfo.forFeedback}"
        return Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("android@company.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Android [${config.appVersion}] feedback")
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }
}
