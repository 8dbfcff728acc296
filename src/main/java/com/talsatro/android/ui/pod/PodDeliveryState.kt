/*
 * Tracks delivery progress for one stop's packages, keyed by tracking number. It records which
 * packages were scanned and which code each carries, and derives from these which are pending and
 * whether all are attempted. updateCodes turns the lowest pending signature level into one
 * strategy code and applies it to scanned packages. buildRows projects the state into a
 * StopDisplay. The collections keep insertion order, so updates and rows follow scan and package
 * order.
 */
package com.talsatro.android.ui.pod

import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.api.models.packages.StopPackage
import com.talsatro.base.scanner.GCCode
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay
import app.manager.RemoteConfigManager2 as RemoteConfigManager
import app.admin.toStopItem
import app.pod.dialog.PodScannerBase

class PodDeliveryState(
    val strategy: PodScannerBase,
    val remoteConfigManager: RemoteConfigManager,
    val stop: Stop?,
    packages: List<StopPackage>?
) {
    val scannedNumbers = LinkedHashSet<String>()
    val attemptedNumbers = LinkedHashSet<String>()
    val codes = LinkedHashMap<String, GCCode>()
    /**
     * Built in package-list order. A null list gives an empty map, and a repeated tracking number
     * keeps the last package.
     */
    val packagesByNumber: LinkedHashMap<String, StopPackage> =
        packages?.associateByTo(LinkedHashMap<String, StopPackage>(packages.size)) { it.trackingNumber } ?: LinkedHashMap()

    /**
     * Returns the lowest signatureLevel.value among pending packages whose code does not mark a
     * refused signature; on a tie the earlier package wins. For example, values 2, 1, 3 yield the
     * level with value 1. With no such package the result is NONE.
     */
    fun minSignatureLevel(): SignatureLevel {
        val packagesToClose = packagesByNumber
            .filter { isPending(it.key) }
            // Ignore package if signature refused
            .filter { codes[it.key]?.signatureRefused != true }
            .values

        val signatureLevel = packagesToClose.firstOrNull()
        signatureLevel?.let {
            return packagesToClose.asSequence().drop(1).fold(it) { min, new -> if (min.signatureLevel.value > new.signatureLevel.value) new else min }
                .signatureLevel
        }

        return SignatureLevel.NONE
    }

    fun updateCodes() {
        // The level is computed once, before any code changes, so every scanned package in this
        // pass gets the same code.
        val signatureLevel = minSignatureLevel()
        val code = strategy.toCode(signatureLevel)
        scannedNumbers.forEach { trackingNumber ->
            // If code has not been set on a given package, then add it.
            // Otherwise only replace it if the strategy accepts the previous code and it differs from "code".
            val usedCode = codes[trackingNumber]
            if (usedCode == null) {
                codes[trackingNumber] = code
            } else if (strategy.isKnown(usedCode) && usedCode != code) {
                codes[trackingNumber] = code
            }
        }
    }

    /**
     * A scanned package that has no code yet counts as pending.
     */
    fun isPending(trackingNumber: String) = trackingNumber in scannedNumbers && codes[trackingNumber]?.isAttempted != true

    fun allAttempted(): Boolean {
        if (packagesByNumber.isEmpty()) {
            return true
        }

        // Unscanned packages never block the result, while each scanned package needs a code
        // marked attempted. Scanned numbers with no matching package are ignored.
        return packagesByNumber.all { entry ->
            if (entry.key in scannedNumbers) {
                codes[entry.key]?.isAttempted == true
            } else {
                true
            }
        }
    }

    fun buildRows(pendingOnly: Boolean = false, hideScanned: Boolean = false): StopDisplay {
        val packageInfoList = packagesByNumber.map { entry ->
            val trackingNumber = entry.key

            val code = codes[trackingNumber]
            // Packages with a refused signature are shown without a signature level
            val signatureLevel = if (code?.signatureRefused == true) SignatureLevel.NONE else entry.value.signatureLevel

            PackageDisplay(
                trackingId = trackingNumber,
                hasScanned = trackingNumber in scannedNumbers,
                signatureLevel = signatureLevel,
                code = code
            )
        }

        val packageInfos = packageInfoList.filter {
            // pendingOnly takes precedence over hideScanned. With neither flag set, every row is
            // kept.
            when {
                pendingOnly -> isPending(it.trackingId)
                else -> !hideScanned || it.trackingId !in scannedNumbers
            }
        }

        // Requires a non-null stop. The built rows replace the stop item's own package list.
        return stop!!.toStopItem().copy(packages = packageInfos)
    }
}
