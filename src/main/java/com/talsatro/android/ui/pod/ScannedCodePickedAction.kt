/*
 * Applies a code the user picked to a batch of package IDs. It logs an analytics event, clears the
 * selection and writes the code into packageHelper's code map for each ID. Picking the default
 * signature code upgrades packages with signature level NONE to INDIRECT and records them as
 * attempted. It then refreshes codes once for the batch and posts state, possibly with a toast.
 */
package com.talsatro.android.ui.pod

import android.widget.Toast
import com.talsatro.android.R
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode
import analytics.AnalyticsEvent
import androidx.core.os.bundleOf

class ScannedCodePickedAction(private val viewModel: PODViewModel) : (GCCode, List<String>) -> Unit {
    override fun invoke(scannedCode: GCCode, packageIds: List<String>) {
        viewModel.messageBus.logEvent(AnalyticsEvent(bundleOf("code" to scannedCode.code), "package_scanner_code_selected"))
        viewModel.selectionState.value = null
        viewModel.packageHelper.apply {
            packageIds.forEach { packageId ->
                codes[packageId] = scannedCode
                if (scannedCode == remoteConfigManager.defaultSignatureCode) {
                    // Only packages at level NONE change; an ID missing from packagesByNumber is
                    // skipped here, though its code was still written above.
                    packagesByNumber[packageId]?.takeIf { it.signatureLevel == SignatureLevel.NONE }?.let {
                        packagesByNumber[packageId] = it.copy(signatureRequired = SignatureLevel.INDIRECT.value)
                        attemptedNumbers.add(packageId)
                        timber.log.Timber.d("Manually added signature to trackingId:$packageId")
                    }
                }
            }
            timber.log.Timber.d("${packageIds.joinToString(",") { it.takeLast(4) }} -> Code picked:${scannedCode.code} / ${scannedCode.desc}")
            // Runs once, after every package in the batch has its new code.
            updateCodes()
            timber.log.Timber.d("Code ${scannedCode.code} assigned to (${packageIds.joinToString(",") { it.takeLast(4) }})")
            if (scannedCode.hasLocation) {
                timber.log.Timber.d("User assigned location code:${scannedCode.code}")
                // A code with a location makes the view model show completed scans.
                viewModel.showCompletedScansFlag = true
            }
        }

        // True only when the map is non-empty and some key is still pending, so an empty map
        // counts as nothing pending.
        val hasUnmatchedNumbers = viewModel.packageHelper.packagesByNumber.isNotEmpty() && viewModel.packageHelper.packagesByNumber.keys.any { viewModel.packageHelper.isPending(it) }
        // With nothing pending while a package is ready, the ready flag is reset and state is
        // posted without showing a toast.
        if ((!hasUnmatchedNumbers) && viewModel.packageReady) {
            viewModel.packageReady = false
            viewModel.postState(false)
            return
        }
        // The toast appears only while still ready and only for an attempted code, listing the
        // last four characters of each ID.
        if (viewModel.packageReady && scannedCode.isAttempted) {
            Toast.makeText(viewModel.context, viewModel.context.getString(R.string.package_type_selected, scannedCode.code, packageIds.joinToString(", ") { it.takeLast(4) }), Toast.LENGTH_SHORT).show()
        }
        viewModel.postState(false)
    }
}
