/*
 * Keeps a Compose-observable announcement list, newest first, in step with the repository stream.
 * A coroutine started at construction collects listenToRepo() results and replaces the whole list
 * on Main with each PaginatedSuccess's data sorted by AnnouncementDateComparator.
 * openAnnouncementEvents carries announcement ids to collectors.
 */
package announcements

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.announcements.AnnouncementsAndReadRepo
import app.announcements.PaginatedSuccess
import app.announcements.PaginatedSuccess as ApiSuccess
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class AnnouncementsViewModel : BaseViewModel() {
    /**
     * Being a Lazy, the repository is resolved from Koin only on first use, which is the init
     * block.
     */
    internal val announcementsRepo: Lazy<AnnouncementsAndReadRepo> = inject()
    private val repository by announcementsRepo

    val announcementsState: MutableState<List<Announcement>> = mutableStateOf(emptyList<Announcement>())
    /**
     * With no replay or buffer, emit suspends until subscribers take the id, and ids emitted with
     * no subscriber are dropped.
     */
    val openAnnouncementEvents: MutableSharedFlow<Long> = MutableSharedFlow()

    init {
        launchIo {
            repository.listenToRepo()
                .collect { result ->
                    when (result) {
                        is PaginatedSuccess -> {
                            // Compose state is written on Main. Only PaginatedSuccess results update the
                            // list, so failures leave the last good list in place.
                            withContext(Dispatchers.Main) {
                                val sortedAnnouncements = result.data.sortedWith(AnnouncementDateComparator())
                                announcementsState.value = sortedAnnouncements
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }
}
