/*
 * Supplies delivery behaviour to the pod scanner base. It offers the remote-config delivery codes
 * and picks the next screen state and capture mode after a capture. It also maps a signature level
 * to a default code and lists the IDs of packages whose code is not attempted. resolveUri checks
 * its cases in a fixed order, so a stop where every package is attempted goes to review even when
 * a signature is still required.
 */
package com.talsatro.android.ui.pod

import android.net.Uri
import com.talsatro.android.R
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode
import app.pod.dialog.PodScannerBase
import app.manager.RemoteConfigManager2
import app.scan.CaptureMode

class PodPackageSource(
    private val remoteConfigManager: RemoteConfigManager2,
    private val showExtraMessage: Boolean
) : PodScannerBase() {

    /**
     * deliveryCodes is read once at construction, and codes returns that same reference every
     * time.
     */
    private val SCANNED_CODES = remoteConfigManager.deliveryCodes

    override val codes: List<GCCode>
        get() = SCANNED_CODES

    override fun resolveUri(uri: Uri?, hasSignature: Boolean, packageHelper: PodDeliveryState): Pair<PodUiState, CaptureMode> {
        // First match wins. If all packages are attempted, the result is a review with no image.
        // If any signature is required, it is a signature error. If the capture was signed and has
        // a uri, it is a review of that uri. Otherwise the state asks for a photo. Every case but
        // the last pauses capture.
        return if (packageHelper.allAttempted()) {
            Pair(
                PodUiState.ReviewState(null, packageHelper.buildRows()),
                CaptureMode.PAUSED
            )
        } else if (packageHelper.minSignatureLevel() != SignatureLevel.NONE) {
            Pair(
                PodUiState.SignatureErrorState(packageHelper.buildRows(false),
                    packageHelper.minSignatureLevel(), linkedMapOf(7 to lazyContext.value.getString(R.string.pod_requires1), 6 to lazyContext.value.getString(R.string.pod_requires2)).apply {
                    if (showExtraMessage) {
                        put(9, lazyContext.value.getString(R.string.shipper_specific))
                    }
                }),
                CaptureMode.PAUSED
            )
        } else if (hasSignature && uri != null) {
            Pair(
                PodUiState.ReviewState(uri, packageHelper.buildRows()),
                CaptureMode.PAUSED
            )
        } else {
            Pair(
                PodUiState.PhotoState(null, packageHelper.buildRows(false)),
                CaptureMode.PHOTO
            )
        }
    }

    /**
     * Every level other than NONE maps to the default signature code.
     */
    override fun toCode(signatureLevel: SignatureLevel): GCCode {
        return when (signatureLevel) {
            SignatureLevel.NONE -> remoteConfigManager.defaultDeliveryCode
            else -> remoteConfigManager.defaultSignatureCode
        }
    }

    override fun isKnown(code: GCCode): Boolean {
        return code == remoteConfigManager.defaultDeliveryCode || code == remoteConfigManager.defaultSignatureCode
    }

    /**
     * Keeps entries whose code is not attempted and returns each matching package's id; the !!
     * throws if a code key has no entry in packagesByNumber.
     */
    override fun getIds(packageHelper: PodDeliveryState): List<Long> {
        val m = packageHelper.codes
        return m
            .filterValues { !it.isAttempted }
            .map {
                packageHelper.packagesByNumber[it.key]!!.id
            }
    }
}
