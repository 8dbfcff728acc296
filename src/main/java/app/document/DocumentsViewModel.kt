package app.document

import androidx.annotation.StringRes
import app.events.LaunchActivityEvent
import app.repo.DriverDocumentsRepo
import app.resources.LaunchScreenInfo
import com.talsatro.android.ui.documents.DocumentViewerActivity
import com.talsatro.base.api.models.DriverDocument
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject

/**
 * The driver documents screen (route "documents"): lists the documents of DriverDocumentsRepo
 * and opens one full screen in DocumentViewerActivity.
 */
class DocumentsViewModel : BaseViewModel() {

    private val documentsRepo: DriverDocumentsRepo by inject()
    private val documentHolder: DocumentHolder by inject()

    private val mutableState = MutableStateFlow(DocumentScreenState())
    val state: StateFlow<DocumentScreenState> = mutableState

    /** Shown when there are no documents; null shows the screen's default text. */
    @StringRes
    var emptyMessage: Int? = null
        private set

    init {
        launchIo {
            documentsRepo.listenToRepo(false).collect { resource ->
                resource.data?.let { mutableState.value = DocumentScreenState(it) }
            }
        }
    }

    fun onDocumentClick(document: DriverDocument) {
        documentHolder.document = document
        eventFlow.value = LaunchActivityEvent(LaunchScreenInfo(DocumentViewerActivity::class))
    }
}
