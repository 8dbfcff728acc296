package com.talsatro.base.api.models

import android.content.Context

/**
 * An empty names array checks as granted (0), since any() is then false.
 */
sealed class MultiplePermissions(
    val names: Array<String>,
    permissionResId: Int? = null,
) : Permission(permissionResId) {
    // Denied (-1) as soon as any single permission is denied, granted (0) otherwise
    override fun check(context: Context): Int = if (names.any { check(context, it) == -1 })
        -1
    else
        0
}
