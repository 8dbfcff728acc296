package app.location.here

import app.preferences.PreferencesStoreB
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the HERE consent status that RequiredTaskManager combines into its init snapshot. The
 * answer is also kept in the app preferences, so a restarted app does not ask again.
 */
class HereConsentManager : KoinComponent {

    private val settingsStore: PreferencesStoreB by inject()

    val state: MutableStateFlow<HereConsentStatus> by lazy {
        MutableStateFlow(
            if (settingsStore.getBoolean(CONSENT_GIVEN_PREF)) HereConsentStatus.CONSENT_GIVEN
            else HereConsentStatus.CONSENT_NEEDED
        )
    }

    /** The driver has finished the consent notice. */
    fun consentGiven() {
        settingsStore.savePreference(CONSENT_GIVEN_PREF, true)
        state.value = HereConsentStatus.CONSENT_GIVEN
    }

    companion object {
        const val CONSENT_GIVEN_PREF = "here_consent_given_pref"
    }
}
