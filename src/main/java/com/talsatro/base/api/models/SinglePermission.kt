package com.talsatro.base.api.models

import android.content.Context

/**
 * A permission that is checked by a single permission [name].
 */
sealed class SinglePermission(val name: String, permissionResId: Int? = null) :
    Permission(permissionResId) {

    /**
     * Delegates to Permission's two-argument check using this permission's name.
     */
    override fun check(context: Context): Int = check(context, name)
}
