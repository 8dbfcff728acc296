package com.talsatro.base.config

import android.os.Build

/**
 * The device details that go into the user agent.
 */
data class DeviceInfo(
    val os: String = "Android ${Build.VERSION.RELEASE}",
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL
) {
    // The device lines appended to a feedback mail
    val forFeedback: String
        get() = "$os\n$manufacturer $model"
}
