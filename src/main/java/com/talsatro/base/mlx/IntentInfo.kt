/*
 * Maps the caller's package name to a return URI and a display name, both computed once at
 * construction. The token and the mutable id are carried along but feed neither value.
 */
package com.talsatro.base.mlx

import android.net.Uri

data class IntentInfo(
    val fromPackage: String = "",
    val token: String = "",
    var id: String = ""
) {
    val returnUri: Uri = Uri.parse(
        when (fromPackage) {
            GREEN_MILE_PACKAGE -> GREEN_MILE_URI
            MLX_PACKAGE -> MLX_URI
            else -> "unknown://"
        }
    )

    /**
     * Unmapped packages fall back to the raw package name, so the empty default yields an empty
     * name.
     */
    val appName: String = when (fromPackage) {
        GREEN_MILE_PACKAGE -> "greenmile"
        MLX_PACKAGE -> "MLX"
        GC_TEST_APP -> "GCLauncher"
        else -> fromPackage
    }

    companion object {
        const val GC_TEST_APP = "com.talsatro.launcher"
        private const val GREEN_MILE_URI = "greenmile://"
        private const val MLX_URI = "mobilelink://"
        private const val MLX_PACKAGE = "com.descartes.mobilelink"
        private const val GREEN_MILE_PACKAGE = "com.greenmile.driver"
    }
}
