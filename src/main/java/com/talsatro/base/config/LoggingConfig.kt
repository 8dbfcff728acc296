/*
 * Holds logging settings; Sentry reporting defaults to off unless enabled.
 */
package com.talsatro.base.config

import com.squareup.moshi.Json

data class LoggingConfig(
    @Json(name="sentry_enabled")
    val sentryEnabled: Boolean = false,
)
