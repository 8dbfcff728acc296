/*
 * Runs the package scanning and proof-of-delivery screen on top of a camera activity: it draws
 * whichever stage the view model posts and passes every user action back to it. Camera scans come
 * in through onCameraScan, which checks the tracking number, records it in eventChannel, launches
 * a processing job and then reposts state. drawCameraContent observes postedState and fades
 * between kinds of state. On top of that it layers a manual entry dialog, dialog-state handling
 * and a results list whose visibility follows selectionState. renderState maps each PodUiState
 * kind to a screen: the package sheet, photo capture and review, signature capture with its menu,
 * and the final review.
 */
package com.talsatro.android.ui.pod

import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import app.api2.formatTimestamp
import app.scan.PhotoCaptureCallback
import app.logging.Logger2 as Logger
import app.pod.dialog.ProcessScanJob
import app.pod.dialog.ScannedCode
import app.pod.dialog.SearchScaffold
import app.pod.dialog.SelectionPackageState
import app.pod.dialog.SignatureSelectionCallback
import app.pod.dialog.SignatureSubmitJob
import app.pod.dialog.SummaryConfirmJob
import app.pod.dialog.showPodSheet
import app.pod.dialog.showResults
import app.pod.dialog.showState
import app.pod.dialog.ManualPackageEntry
import com.talsatro.android.R
import com.talsatro.base.api.models.StopType
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.CameraScan
import com.talsatro.ui.camera.CameraActivity
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogBuilder as DialogState
import app.ui.compose2.HandleViewModelEffects as handleDialogState
import com.talsatro.ui.signature.SignatureCompose
import java.io.File
import java.time.OffsetDateTime
import org.koin.android.ext.android.inject

class PODActivity : CameraActivity<PODViewModel>() {
    override fun getScreenTag(): String = "PackageScanner"

    /**
     * Injected lazily by Koin; cameraViewModel returns this same instance, so the camera base
     * class and this screen work on one shared view model.
     */
    val viewModel: PODViewModel by inject()

    @Composable
    override fun drawCameraContent() {
        val vm = remember { viewModel }
        // postedState must already hold a value at first composition, because the casts below need
        // a non-null PodUiState.
        val uiState = vm.postedState.observeAsState()
        // Only a change of the kind of state starts a new transition
        val stateClass = remember { derivedStateOf { (uiState.value as PodUiState)::class } }
        // The content lambda ignores its target and renders the latest uiState, so an update
        // within the same state kind recomposes in place without a fade.
        AnimatedContent(
            targetState = stateClass.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Transition"
        ) { _ ->
            renderState(vm, uiState.value as PodUiState)
        }
        val manualCodeInput = vm.manualCodeInput
        // The entry dialog stays up as long as manualCodeInput is non-null. Its dismiss request
        // does nothing, so it closes only when the view model clears that value, for example
        // through handleCancelPressed.
        if (manualCodeInput.value != null) {
            Dialog(onDismissRequest = {}) {
                ManualPackageEntry(
                    manualCodeInput,
                    vm::handleTrackingIdTyped,
                    vm::handleCancelPressed
                )
            }
        }
        // Renders whatever dialog the view model holds, including the DialogState values that
        // renderState assigns to progressState.
        handleDialogState(vm)

        // Starts at false, so the results list begins hidden and animates in the first time
        // selectionState becomes non-null. The next line updates the target on every
        // recomposition.
        val showResultsState = remember { MutableTransitionState(false) }
        showResultsState.targetState = vm.selectionState.value != null
        AnimatedVisibility(visibleState = showResultsState) {
            showResults(
                vm.selectionState,
                vm::codePicked,
                vm::handleBackPressed,
                vm::toggleSuccessFilter,
                vm::toggleExceptionFilter,
                vm::updateSearchText,
                vm::clearSearchText
            )
        }
        // Always enabled, so the system back press never finishes the activity directly; the view
        // model decides what back means in each stage.
        BackHandler(true) { vm.handleBackPressed(false) }
        // Keyed on vm, so handleFinishFlow starts once when this content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(vm) { vm.handleFinishFlow() }
    }

    override fun canStartCamera(): Boolean = false

    /**
     * Hands the injected view model to the camera base class.
     */
    override val cameraViewModel: PODViewModel get() = viewModel

    override fun onCameraScan(scan: CameraScan) {
        val model = viewModel
        // While scanning is disabled a scan is dropped entirely; nothing is recorded and no state
        // is posted.
        if (!model.scanningEnabled) {
            return
        }
        val trackingNumber = scan.trackingNumber
        // An invalid scan is still recorded, with a fixed resource message as its result instead
        // of the outcome of checkTrackingId.
        val result = if (scan.isValid()) model.checkTrackingId(trackingNumber) else PodMessage.ResourceMessage(2131886862)
        val code = ScannedCode(trackingNumber, result)
        val scannedCodes = model.eventChannel
        // Each scanned code is processed only once
        if (!scannedCodes.contains(code)) {
            // Adding the code before launching the job means a repeat of the same code that
            // arrives while the job runs fails the contains check; duplicates are judged by
            // ScannedCode equality.
            scannedCodes.add(code)
            model.launchInScope(ProcessScanJob(model, code, null))
        }
        // Reposts for every scan that passes the scanning check, duplicates included.
        model.postState(false)
    }

    @Composable
    fun renderState(viewModel: PODViewModel, state: PodUiState) {
        // Any state kind not listed here renders nothing.
        when (state) {
            is PodUiState.IdleState -> {
                showPodSheet(
                    state.packageSet,
                    viewModel.eventChannel,
                    { viewModel.handleBackPressed(false) },
                    viewModel::trackingIdPressed,
                    { viewModel.completePressed(false) },
                    viewModel::stopMenuPressed
                )
            }

            is PodUiState.PhotoState -> {
                // The callbacks are, in order: capture, retake, accept, back, stop menu and
                // tracking ID press.
                SearchScaffold(
                    state.packageSet,
                    state.uri,
                    {
                        // Saves the photo under a timestamped file name
                        pipeline?.let { capture ->
                            val directory = photoDirectory
                            val time = OffsetDateTime.now()
                            // The name comes from formatTimestamp of the current time plus ".jpg",
                            // so two captures that format to the same string write to the same
                            // file.
                            val file = File(directory, formatTimestamp(time) + ".jpg")
                            // The result is delivered on the main thread to PhotoCaptureCallback,
                            // which receives this activity and the target file.
                            capture.takePicture(
                                ImageCapture.OutputFileOptions.Builder(file).build(),
                                ContextCompat.getMainExecutor(this),
                                PhotoCaptureCallback(this, file)
                            )
                        }
                    },
                    {
                        viewModel.messageBus.logEvent("package_scanner_photo_retake")
                        // Retake clears the chosen photo and the signature requirement, then
                        // reposts so the view model can work out the stage again.
                        viewModel.selectedPhoto = null
                        viewModel.signatureRequired = false
                        viewModel.postState(false)
                    },
                    {
                        viewModel.messageBus.logEvent("package_scanner_photo_accepted")
                        // Accepting the photo makes a signature required; the repost lets the view
                        // model move on to the next stage.
                        viewModel.signatureRequired = true
                        viewModel.postState(false)
                    },
                    { viewModel.handleBackPressed(false) },
                    viewModel::stopMenuPressed,
                    viewModel::trackingIdPressed
                )
            }

            is PodUiState.SignatureErrorState -> {
                SignatureCompose(
                    0,
                    viewModel.inputText,
                    state.messages,
                    state.signatureLevel,
                    { viewModel.handleBackPressed(false) },
                    { bitmap ->
                        viewModel.coroutineConfig.applicationLaunchOnIO(
                            SignatureSubmitJob(
                                viewModel,
                                bitmap,
                                null
                            )
                        )
                    },
                    { menuItemId ->
                        Logger.log("menuItemPressed($menuItemId)")
                        // ID 7 opens a code selection and ID 9 shows a help dialog. ID 6 and every
                        // unlisted ID go to onDialogOptionSelected with an empty list.
                        when (menuItemId) {
                            6 -> {
                                viewModel.onDialogOptionSelected(emptyList(), 6)
                            }

                            7 -> {
                                // Scanned packages that need a signature
                                val helper = viewModel.packageHelper
                                // For example, A has level NONE and was scanned, B needs a
                                // signature and was scanned, and C needs a signature but was not
                                // scanned; only B's number is selected.
                                val trackingNumbers = helper.packagesByNumber.values
                                    .filter {
                                        it.signatureLevel != SignatureLevel.NONE &&
                                            helper.scannedNumbers.contains(it.trackingNumber)
                                    }
                                    .map { it.trackingNumber }
                                viewModel.selectCodes(trackingNumbers, SignatureSelectionCallback())
                            }

                            9 -> {
                                // The Close button has no press action, so it only dismisses the
                                // dialog; the other two buttons call into the view model.
                                viewModel.progressState.value = DialogState(
                                    titleRes = R.string.package_scanner_help_title,
                                    messageRes = R.string.package_scanner_help_message,
                                    buttons = listOf(
                                        DialogButtonBuilder(R.string.generic_close),
                                        DialogButtonBuilder(
                                            textRes = R.string.menu_contact,
                                            onPress = { viewModel.onContactSelected() }
                                        ),
                                        DialogButtonBuilder(
                                            textRes = R.string.menu_edit_package_location,
                                            onPress = { viewModel.packageLocation() }
                                        )
                                    )
                                )
                            }

                            else -> {
                                viewModel.onDialogOptionSelected(emptyList(), menuItemId)
                            }
                        }
                    }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp)
                    ) {
                        val count = state.packageSet.packages.size
                        // count is passed both to pick the plural form and as the format argument.
                        val quantityString = resources.getQuantityString(2131755020, count, count)
                        Text(
                            quantityString,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                }
            }

            is PodUiState.ReviewState -> {
                showState(
                    state,
                    { viewModel.handleBackPressed(false) },
                    {
                        viewModel.messageBus.logEvent("package_scanner_submit")
                        // With showCompletedScansFlag set, the attempted-package check is skipped
                        // and submission goes straight ahead.
                        if (!viewModel.showCompletedScansFlag) {
                            val helper = viewModel.packageHelper
                            // Submission is blocked unless every package is attempted or the stop
                            // is a pickup. A delivery stop with one unattempted package shows the
                            // dialog; a null stop also counts as not a pickup. For an enum, !==
                            // gives the same result as !=.
                            if (!helper.allAttempted() && helper.stop?.stopType !== StopType.PICKUP) {
                                viewModel.progressState.value = DialogState(
                                    titleRes = R.string.package_filter_unremoved_title,
                                    messageRes = R.string.package_filter_unremoved,
                                    buttons = listOf(
                                        DialogButtonBuilder(R.string.generic_ok)
                                    )
                                )
                                // Leaves only this submit lambda, so SummaryConfirmJob is not
                                // launched.
                                return@showState
                            }
                        }
                        // Confirms the summary on the IO dispatcher through the application-level
                        // launcher.
                        viewModel.coroutineConfig.applicationLaunchOnIO(
                            SummaryConfirmJob(
                                viewModel,
                                null
                            )
                        )
                    },
                    {
                        viewModel.messageBus.logEvent("package_scanner_photo_retake")
                        viewModel.selectedPhoto = null
                        viewModel.signatureRequired = false
                        viewModel.postState(false)
                    },
                    {
                        viewModel.messageBus.logEvent("package_scanner_package_location")
                        val helper = viewModel.packageHelper
                        // A refusal counts only on pending codes; a refused code that is no longer
                        // pending does not switch the location list.
                        val wasPackageRefused = helper.codes.any { (key, value) ->
                            helper.isPending(key) && value.signatureRefused
                        }
                        Logger.log("selectPackageLocation(): wasPackageRefused:$wasPackageRefused")
                        val locations = if (wasPackageRefused) {
                            viewModel.remoteConfigManager.signatureRefusedCodes
                        } else {
                            viewModel.remoteConfigManager.locationCodes
                        }
                        // Only codes not yet attempted are offered for a location.
                        val codes = viewModel.packageHelper.codes
                            .filter { !it.value.isAttempted }
                            .map { it.key }
                        // A non-null selectionState drives showResultsState, so this assignment
                        // slides the results list into view.
                        viewModel.selectionState.value =
                            SelectionPackageState(locations, codes, true)
                    }
                )
            }

            else -> {}
        }
    }
}
