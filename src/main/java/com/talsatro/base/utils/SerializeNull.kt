/*
 * Declares a Moshi JSON qualifier annotation that is kept at runtime.
 */
package com.talsatro.base.utils

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
