/*
 * Handles a save press by checking that required inspection points have text before asking for a
 * signature. A missing value marks that point invalid and shows an error naming it. Otherwise the
 * signature prompt is emitted.
 */
package app.belrovan

import app.resources.R
import com.talsatro.ui.BaseViewModel

internal class SavePressedCoroutine(private val viewModel: DVIRViewModel) {
    suspend operator fun invoke() {
        val dvir = viewModel.customerDVIR
        // Only the first required point with a null or empty value is found, so one error appears
        // per press.
        val missedPoint = dvir.customerInspectionPoints?.find { it.required && viewModel.textValuesById[it.id].isNullOrEmpty() }

        missedPoint?.let {
            viewModel.invalidPointIds += it.id
            viewModel.errorState.value =
                BaseViewModel.UserFeedback(
                    viewModel.context.getString(
                        R.string.dvir_error_required_format, it
                            .inspectionPoint
                            .inspectionPointName
                    ), true
                )
        } ?: viewModel.showSignature.emit(true)
        // Runs after either branch, whether or not a required point was missing.
        viewModel.submit()
    }
}
