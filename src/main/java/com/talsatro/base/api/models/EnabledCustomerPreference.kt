/*
 * Pairs a string key with its Primitive default value; both are required.
 */
package com.talsatro.base.api.models

import com.talsatro.base.api.models.preferences.Primitive

data class EnabledCustomerPreference(val key: String, val defaultValue: Primitive)
