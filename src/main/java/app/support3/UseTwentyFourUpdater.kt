/*
 * Copies each emitted preference's boolean into TimeFormatter.use24Hour, using false whenever any
 * link in that chain is null, then logs the result.
 */
package app.support3

import com.talsatro.base.api.models.preferences.Preference
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object UseTwentyFourUpdater : FlowCollector<Preference?> {
    override suspend fun emit(value: Preference?) {
        TimeFormatter.use24Hour = value?.value?.booleanValue ?: false
        Timber.d("Updating useTwentyFour: ${TimeFormatter.use24Hour}")
    }
}
