package app.support3

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Writes handled failures (HERE SDK start-up) to the Crashlytics log, so they come with the next
 * report.
 */
class CrashReporter {
    fun logError(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
