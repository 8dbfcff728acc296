package consent

import androidx.lifecycle.ViewModel
import app.location.here.HereConsentManager

/**
 * View model of ConsentNoticeActivity. The activity resolves it only in ConsentFinishAction, when
 * the driver finishes the notice, so creating it records the consent.
 */
class ConsentViewModel(consentManager: HereConsentManager) : ViewModel() {
    init {
        consentManager.consentGiven()
    }
}
