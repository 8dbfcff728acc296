package com.talsatro.android.ui.pod

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telephony.PhoneNumberUtils
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import app.manager.RemoteConfigManager2
import app.mydrive.StopSelectionManager
import app.pod.dialog.PodScannerBase
import app.pod.dialog.ScannedCode
import app.pod.dialog.SelectionFlags
import app.pod.dialog.SelectionPackageState
import app.ui.compose2.PackageDisplay
import app.pod.dialog.SignatureSelectionCallback
import app.pod.dialog.SummaryConfirmJob
import app.scan.CameraHostBase
import app.scan.CaptureMode
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.scanner.GCCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.koin.core.component.inject

/**
 * Proof of delivery for the stop selected in My Drive: the driver scans the stop's packages, then
 * completes them with the codes, signature and photo that [PodScannerBase] asks for.
 */
class PODViewModel : CameraHostBase() {
    val remoteConfigManager: RemoteConfigManager2 by inject()
    private val stopTracker: StopSelectionManager by inject()
    private val stopsDao: StopsDao by inject()
    private val stopPackageDao: StopPackageDao by inject()

    val coroutineConfig: CoroutineConfig get() = dispatchers

    /** The screen to show; PODActivity draws it. */
    val postedState = MutableLiveData<PodUiState>()

    /** Text of the manual tracking-id dialog; the dialog shows while this is non-null. */
    val manualCodeInput = mutableStateOf<String?>(null)

    /** Code picker for packages; the results panel shows while this is non-null. */
    val selectionState = mutableStateOf<SelectionPackageState?>(null)

    /** Name of the person who signed. */
    val inputText = mutableStateOf("")

    /** Scans and manual entries of this session, newest last. */
    val eventChannel = mutableStateListOf<ScannedCode>()

    var scanningEnabled = true
    var selectedPhoto: Uri? = null
    /** Set once the photo is accepted; the strategy then goes on to review. */
    var signatureRequired = false
    var showCompletedScansFlag = false
    var packageReady = false
    /** Set by completePressed: the strategy now decides the screen instead of the scanner. */
    var completing = false
    /** PNG bytes of the captured signature, Base64. */
    var signatureData: String? = null

    val stop: Stop
    val packageHelper: PodDeliveryState

    init {
        val stopId = stopTracker.getCurrentSelectionId()
        // The activity draws the state on its first frame, so the stop is read before it starts.
        // Room runs suspend queries on its own executor, so this does not block on the main looper.
        val (loadedStop, packages) = runBlocking {
            val s = stopsDao.getStop(stopId)
            s to stopPackageDao.getStopPackages(s.alriLioId).filter { it.stopId == s.id }
        }
        stop = loadedStop
        val strategy: PodScannerBase = if (stop.stopType == StopType.PICKUP) {
            SimplePodSource(remoteConfigManager)
        } else {
            PodPackageSource(remoteConfigManager, false)
        }
        packageHelper = PodDeliveryState(strategy, remoteConfigManager, stop, packages)
        postState(false)
    }

    override fun configureOptions(options: ProcessCameraProvider) {}

    /**
     * Posts the screen for the current step. While scanning, the package sheet; once completing,
     * what the strategy asks for next.
     */
    fun postState(force: Boolean) {
        if (!completing) {
            cameraState.publish(if (scanningEnabled) CaptureMode.SCAN else CaptureMode.PAUSED)
            postedState.publish(PodUiState.IdleState(packageHelper.buildRows()))
            return
        }
        val (state, mode) = packageHelper.strategy.resolveUri(selectedPhoto, signatureRequired, packageHelper)
        // The strategy does not know about the preview: a photo taken but not accepted is shown.
        val shown = if (state is PodUiState.PhotoState) PodUiState.PhotoState(selectedPhoto, state.packageSet) else state
        cameraState.publish(if (shown is PodUiState.PhotoState && selectedPhoto != null) CaptureMode.PAUSED else mode)
        postedState.publish(shown)
    }

    /** Sets the value at once on the main thread (the first frame reads it), else posts it. */
    private fun <T> MutableLiveData<T>.publish(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Marks a scanned tracking number as scanned for this stop and tells how it went.
     */
    fun checkTrackingId(trackingId: String): PodMessage {
        if (!packageHelper.packagesByNumber.containsKey(trackingId)) {
            return PodMessage.PackageConflictMessage(trackingId)
        }
        if (!packageHelper.scannedNumbers.add(trackingId)) {
            return PodMessage.PackageDuplicateMessage(trackingId)
        }
        packageHelper.updateCodes()
        return PodMessage.PackageIdMessage(trackingId)
    }

    fun handleTrackingIdTyped() = ManualIdEntryAction(this).invoke()

    fun handleCancelPressed() = ClearManualIdAction(this).invoke()

    /** Offers the codes for one package of the list. */
    fun trackingIdPressed(item: PackageDisplay) {
        selectCodes(listOf(item.trackingId), null)
    }

    /** Opens the dialog to type a tracking id that could not be scanned. */
    fun stopMenuPressed() {
        manualCodeInput.value = ""
    }

    fun completePressed(force: Boolean) {
        messageBus.logEvent("package_scanner_complete")
        if (packageHelper.scannedNumbers.isEmpty() && !force) {
            return
        }
        completing = true
        postState(force)
    }

    /**
     * Back closes the code picker first, then steps back from completing to scanning, and then
     * leaves the screen.
     */
    fun handleBackPressed(force: Boolean) {
        when {
            selectionState.value != null -> selectionState.value = null
            completing && !force -> {
                completing = false
                selectedPhoto = null
                signatureRequired = false
                postState(false)
            }
            else -> finishChannel.tryEmit(FinishActivityData())
        }
    }

    /** Stores the proof and closes the screen, off the main thread. */
    fun submit(confirmed: Boolean) {
        if (confirmed) coroutineConfig.applicationLaunchOnIO(SummaryConfirmJob(this, null))
    }

    override fun onPhotoSaved(uri: Uri) {
        selectedPhoto = uri
        postState(false)
    }

    /** Offers the codes for the given packages; the picked code goes to [codePicked]. */
    fun selectCodes(trackingNumbers: List<String>, callback: SignatureSelectionCallback?) {
        val codes = callback?.codes(remoteConfigManager) ?: packageHelper.strategy.codes
        selectionState.value = SelectionPackageState(codes, trackingNumbers, false)
    }

    fun codePicked(code: GCCode, packageIds: List<String>) = ScannedCodePickedAction(this).invoke(code, packageIds)

    fun getSelectionFlags(): SelectionFlags = selectionState.value?.flags ?: SelectionFlags()

    fun updateSelectionFlags(flags: SelectionFlags) {
        selectionState.value = selectionState.value?.copy(flags = flags)
    }

    fun toggleSuccessFilter() = ToggleFlagAAction(this).invoke()

    fun toggleExceptionFilter() = ToggleFlagBAction(this).invoke()

    fun updateSearchText(text: String) = UpdateSearchTextAction(this).invoke(text)

    fun clearSearchText() = ClearSearchTextAction(this).invoke()

    /**
     * Signature tabs and menu: 6 asks for a photo instead of the signature, anything else offers
     * the codes for the pending packages.
     */
    fun onDialogOptionSelected(trackingNumbers: List<String>, optionId: Int) {
        when (optionId) {
            6 -> {
                signatureRequired = false
                packageHelper.scannedNumbers.forEach { number ->
                    packageHelper.codes[number] = remoteConfigManager.defaultSignatureRefusedCode
                }
                postState(false)
            }
            else -> selectCodes(trackingNumbers.ifEmpty { packageHelper.scannedNumbers.toList() }, null)
        }
    }

    /** Dials the stop's recipient. */
    fun onContactSelected() {
        val phone = stop.recipientPhone ?: return
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:${PhoneNumberUtils.normalizeNumber(phone)}".toUri()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /** Offers the location codes for the packages not attempted yet. */
    fun packageLocation() {
        val codes = packageHelper.codes.filter { !it.value.isAttempted }.map { it.key }
        selectionState.value = SelectionPackageState(remoteConfigManager.locationCodes, codes, true)
    }

}
