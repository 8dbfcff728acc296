/*
 * Pickup version of the scanner source. It offers the remote-config pickup codes and maps every
 * signature level to the default pickup code. The only known code is the default pickup code. A
 * capture always leads to a paused review with no image, and getIds is always empty.
 */
package com.talsatro.android.ui.pod

import android.net.Uri
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode
import app.pod.dialog.PodScannerBase
import app.manager.RemoteConfigManager2
import app.scan.CaptureMode

class SimplePodSource(private val remoteConfigManager: RemoteConfigManager2) : PodScannerBase() {
    private val SCANNED_CODES = remoteConfigManager.pickupCodes

    override val codes: List<GCCode>
        get() = SCANNED_CODES

    override fun resolveUri(uri: Uri?, hasSignature: Boolean, packageHelper: PodDeliveryState): Pair<PodUiState.ReviewState, CaptureMode> {
        // uri and hasSignature are ignored, so no photo or signature step follows a capture.
        return Pair(PodUiState.ReviewState(null, packageHelper.buildRows()), CaptureMode.PAUSED)
    }

    override fun toCode(signatureLevel: SignatureLevel): GCCode {
        return remoteConfigManager.defaultPickupCode
    }

    override fun isKnown(code: GCCode): Boolean {
        return code == remoteConfigManager.defaultPickupCode
    }

    override fun getIds(packageHelper: PodDeliveryState): List<Long> {
        return emptyList()
    }
}
