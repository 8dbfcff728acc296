package com.talsatro.base.api.models

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * Base class for permissions that can be checked.
 * [permissionResId] optionally references a resource describing the required permissions.
 */
sealed class Permission(
    val permissionResId: Int? = null,
) {
    /**
     * Each subclass supplies its own check, and the overload below checks a single permission
     * name.
     */
    abstract fun check(context: Context): Int

    fun check(context: Context, name: String): Int {
        return ContextCompat.checkSelfPermission(context, name)
    }
}
