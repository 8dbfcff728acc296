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

    val screenState = MutableStateFlow(DocumentScreenState())
    val state: StateFlow<DocumentScreenState> = screenState

    /** Shown when there are no documents; null shows the screen's default text. */
    @StringRes
    var emptyMessage: Int? = null
        private set

    init {
        launchIo { loadDocuments() }
    }

    /** Shows the repository's documents, and again each time they change. */
    suspend fun loadDocuments() {
        documentsRepo.listenToRepo(false).collect { resource ->
            resource.data?.let { screenState.value = DocumentScreenState(it) }
        }
    }

    fun onDocumentClick(document: DriverDocument) {
        documentHolder.document = document
        eventFlow.value = LaunchActivityEvent(LaunchScreenInfo(DocumentViewerActivity::class))
    }
}
