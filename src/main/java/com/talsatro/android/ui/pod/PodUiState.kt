/*
 * Describes the pod screen states, each holding the stop's package display. ReviewState also
 * splits packages into unattempted and attempted lists and derives progress counts from them.
 */
package com.talsatro.android.ui.pod

import android.net.Uri
import com.talsatro.base.api.models.packages.SignatureLevel
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay

sealed class PodUiState(val packageSet: StopDisplay) {
    class IdleState(packageSet: StopDisplay) : PodUiState(packageSet)
    class PhotoState(val uri: Uri?, packageSet: StopDisplay) : PodUiState(packageSet)
    class ReviewState(val uri: Uri?, packageSet: StopDisplay) : PodUiState(packageSet) {
        val unattemptedItems: List<PackageDisplay> = packageSet.packages.filter { it.code != null && !it.code.isAttempted }
        /**
         * Exact complement of unattemptedItems, so a package with a null code lands here.
         */
        val attemptedItems: List<PackageDisplay> = packageSet.packages.filterNot { it.code != null && !it.code.isAttempted }

        /**
         * Every unattempted package counts, plus the attempted ones whose hasScanned is true. For
         * example, 2 unattempted and 3 attempted with 1 scanned give 3 matched out of 5 in
         * totalCount.
         */
        val matchedCount: Int = unattemptedItems.size + (attemptedItems.takeIf { it.isNotEmpty() }?.map { it.hasScanned }?.count { it } ?: 0)
        val totalCount: Int = attemptedItems.size + unattemptedItems.size
    }
    class SignatureErrorState(packageSet: StopDisplay, val signatureLevel: SignatureLevel, val messages: LinkedHashMap<Int, String>) : PodUiState(packageSet)
}
