package app.support3

import app.repo.RepoResource
import com.talsatro.base.api.models.preferences.Preference
import com.talsatro.base.api.models.preferences.PreferenceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on the 24-hour-format preference out of each loaded preference list (null when the driver
 * has none, which the delegate reads as the 12-hour default).
 */
class PreferenceMappingCollector(private val delegate: FlowCollector<Preference?>) :
    FlowCollector<RepoResource<List<Preference>>> {
    override suspend fun emit(value: RepoResource<List<Preference>>) {
        delegate.emit(value.data?.find { it.key == PreferenceType.TwentyFourHourFormat.key })
    }
}
