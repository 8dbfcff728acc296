package compat

import android.os.Build

/** Notification channels exist from Android O (API 26) on. */
object ChannelSupport {
    /** Fails when the platform has no notification channels. */
    fun verify() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
