/*
 * Holds the admin's conversation list. On creation it collects the cached messaging repository
 * flow on an IO coroutine through MessagesCollector, which writes both conversations and uiState
 * on every emission.
 */
package messaging

import androidx.lifecycle.viewModelScope
import app.admin.MessagingSelectState
import app.announcements.CachedRepository
import app.api2.createConflatedChannel
import app.repo.UserRepository
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import app.ui2.newStateHolder
import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.ui.BaseViewModel
import messaging2.MessagingRepo
import org.koin.core.component.inject

class AdminMessagingViewModel : BaseViewModel() {

    val sessionProvider by inject<UserRepository>()
    private val messagingRepoProvider by inject<MessagingRepo>()
    /**
     * Assigned by MessagesCollector; as a lateinit, reading it before the first emission throws.
     */
    lateinit var conversations: List<List<DriverMessage>>

    val uiState = newStateHolder(MessagingSelectState())
    val paginator = SearchableHandlerImpl(SearchPhase.ActivePhase(), viewModelScope)
    val dispatcher = createConflatedChannel<SearchCommand>()

    init {
        launchIo {
            CachedRepository.observeFlow(messagingRepoProvider).collect(MessagesCollector(this@AdminMessagingViewModel))
        }
    }
}
