package app.pod.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import app.alrilio.repo.AlriLioRepo
import app.alrilio.repo.submitPodForStop
import app.manager.RemoteConfigManager2
import app.repo.UserRepository
import com.talsatro.android.ui.pod.PODViewModel
import com.talsatro.android.ui.pod.PodMessage
import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.scanner.GCCode
import com.talsatro.ui.BaseViewModel
import java.io.ByteArrayOutputStream
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/** One scanned or typed tracking id and what the check said about it. */
data class ScannedCode(val trackingNumber: String, val result: PodMessage)

/** A tracking id typed into the manual entry dialog; recorded like a scan. */
typealias ManualPackageEntry = ScannedCode

/** Search text and the two status filters of the code picker. */
data class SelectionFlags(
    val searchText: String = "",
    val primaryToggle: Boolean = false,
    val secondaryToggle: Boolean = false,
)

/**
 * The code picker: [codes] offered for the packages [packageIds]; [listMode] shows them as a plain
 * list of locations.
 */
data class SelectionPackageState(
    val codes: List<GCCode>,
    val packageIds: List<String>,
    val listMode: Boolean,
    val flags: SelectionFlags = SelectionFlags(),
)

/** Marks a code selection made for packages that need a signature: it offers the refusal codes. */
class SignatureSelectionCallback {
    fun codes(remoteConfigManager: RemoteConfigManager2): List<GCCode> = remoteConfigManager.signatureRefusedCodes
}

/** How long a scan stays in the list of recent scans. */
private const val RECENT_SCAN_MILLIS = 4000L

/** Takes a scan off the recent list after a while. */
class ProcessScanJob(
    private val viewModel: PODViewModel,
    private val code: ScannedCode,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(RECENT_SCAN_MILLIS)
        viewModel.eventChannel.remove(code)
        viewModel.postState(false)
    }
}

/** Takes a typed entry off the recent list after a while. */
class RecentScanRemoval(
    private val viewModel: PODViewModel,
    private val entry: ManualPackageEntry,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(RECENT_SCAN_MILLIS)
        viewModel.eventChannel.remove(entry)
    }
}

/**
 * Keeps the signature as Base64 PNG; the packages it covers need no further signature, so the
 * strategy goes on to the photo.
 */
class SignatureSubmitJob(
    private val viewModel: PODViewModel,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        viewModel.signatureData = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        viewModel.messageBus.logEvent("package_scanner_signature")
        val helper = viewModel.packageHelper
        helper.scannedNumbers.forEach { number ->
            helper.packagesByNumber[number]?.let { helper.packagesByNumber[number] = it.copy(signatureRequired = null) }
        }
        helper.updateCodes()
        viewModel.postState(false)
    }
}

/**
 * Stores the proof of the scanned packages (codes, photo, signature) and queues its upload, then
 * closes the screen with the stop id.
 */
class SummaryConfirmJob(
    private val viewModel: PODViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val helper = viewModel.packageHelper
        val stop = viewModel.stop
        val codeMap = helper.codes.mapNotNull { (number, code) ->
            helper.packagesByNumber[number]?.let { it.id to code.code }
        }.toMap()
        val now = OffsetDateTime.now()
        val proof = OfflinePackageProof(
            stopId = stop.id,
            driverId = viewModel.get<UserRepository>().driverId,
            packageIdsWithProof = helper.packageHelperIdsWithProof(),
            codedPackageIds = codeMap.keys.toList(),
            codeMap = codeMap,
            lat = stop.googleLatLng.latitude,
            lon = stop.googleLatLng.longitude,
            uriPath = viewModel.selectedPhoto?.path,
            signatureData = viewModel.signatureData,
            signatureName = viewModel.inputText.value,
            dt = now,
        )
        // A stop with any attempted code counts as attempted, otherwise as delivered.
        val attempted = helper.codes.values.any { it.isAttempted }
        submitPodForStop(attempted, stop, proof, viewModel.get<AlriLioRepo> { parametersOf(stop.alriLioId) })
        viewModel.finishChannel.tryEmit(BaseViewModel.FinishActivityData(Intent().putExtra("stop_id", stop.id)))
    }

    /** Ids of the scanned packages that the photo or signature covers. */
    private fun com.talsatro.android.ui.pod.PodDeliveryState.packageHelperIdsWithProof(): List<Long> =
        scannedNumbers.mapNotNull { packagesByNumber[it]?.id }
}

/** The code picker's state under the name the search screens use. */
typealias SearchResults = SelectionPackageState

/** The code picker's filters under the name the search screens use. */
typealias SearchFilter = SelectionFlags

val SelectionPackageState.filter: SelectionFlags get() = flags

/** The success filter keeps codes that are not attempts. */
val SelectionFlags.showUnattempted: Boolean get() = primaryToggle

/** The exception filter keeps attempts. */
val SelectionFlags.showAttempted: Boolean get() = secondaryToggle

val SelectionFlags.query: String get() = searchText
