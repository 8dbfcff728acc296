package app.location.here

/**
 * Whether the driver still has to go through the HERE consent notice (ConsentNoticeActivity).
 * RequiredTaskManager raises HERE_CONSENT_REQUIRED while it is CONSENT_NEEDED.
 */
enum class HereConsentStatus {
    CONSENT_NEEDED,
    CONSENT_GIVEN,
}
