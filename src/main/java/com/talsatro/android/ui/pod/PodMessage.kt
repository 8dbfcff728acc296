/*
 * Models messages for the pod screen, each holding the string resource to show; the three package
 * variants also carry a tracking ID, and ResourceMessage accepts any resource.
 */
package com.talsatro.android.ui.pod

import androidx.annotation.StringRes
import com.talsatro.android.R

sealed class PodMessage(@StringRes val messageResId: Int) {
    class PackageConflictMessage(val trackingId: String) : PodMessage(R.string.package_id_conflict)
    class PackageDuplicateMessage(val trackingId: String) : PodMessage(R.string.package_id_duplicate)
    class PackageIdMessage(val trackingId: String) : PodMessage(R.string.package_id_selected)
    class ResourceMessage(@StringRes messageResId: Int) : PodMessage(messageResId)
}
