/*
 * Holds the inspections screen state. On creation it collects the DVIR provider's data flow
 * through launchIo. Each successful emission becomes up to two items, PRE before POST, published
 * through uiState. uiState starts as Loading, and a failed emission replaces it with Error.
 * Exceptions thrown by the flow itself are only logged, so the state stays at its last value.
 * buildInspectionItem reads dvirData, so it works only after the collector has stored a snapshot.
 */
package app.inspection

import com.talsatro.android.R
import app.logging.Logger2
import app.managers.DvirChecksProvider
import app.repo.RepoResource
import app.result.Result
import app.support3.TimeFormatter
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.api.models.dvir.DriverDVIR
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import org.koin.core.component.get

class InspectionsViewModel : BaseViewModel() {

    private val dvirRepository: DvirChecksProvider by lazy { get() }

    /**
     * The collector replaces this on every successful emission; reading it before the first one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dvirData: DvirChecksProvider.DvirData

    val uiState = MutableStateFlow<Result<List<InspectionItem>>>(Result.Loading)

    init {
        launchIo {
            dvirRepository.observeData()
                .catch { error -> Logger2.logError(error) }
                .collect(collector = InspectionsLoadCollector(viewModel = this@InspectionsViewModel))
        }
    }

    /**
     * Example for dvirId 5: if driverDvirs holds an unsigned record and a signed error-free record
     * for 5, the signed one wins. If only the unsigned one exists, it is used, and failed takes
     * its hasErrors.
     */
    fun buildInspectionItem(dvirType: DVIRType, dvirId: Long): InspectionItem {

        // Prefer a signed, error-free driver inspection; otherwise take any for this checklist
        val driverDvir: DriverDVIR? = dvirData.driverDvirs
            .firstOrNull { it.customerDVIRId == dvirId && it.driverSignature != null && !it.hasErrors }
            ?: dvirData.driverDvirs
                .firstOrNull { it.customerDVIRId == dvirId }

        return if (driverDvir != null) {
            val statusText: String = context.getString(
                R.string.inspections_date,
                TimeFormatter.formatDateYearAtTime(driverDvir.date),
            )
            InspectionItem(
                dvirType = dvirType,
                completedText = statusText,
                failed = driverDvir.hasErrors,
            )
        } else {
            // With no driver record for this checklist, the item carries only its type.
            InspectionItem(
                dvirType = dvirType,
            )
        }
    }

    private class InspectionsLoadCollector(private val viewModel: InspectionsViewModel) :
        FlowCollector<RepoResource<DvirChecksProvider.DvirData>> {

        override suspend fun emit(value: RepoResource<DvirChecksProvider.DvirData>) {
            if (value.isSuccess) {
                viewModel.dvirData = value.data!!
                val items = mutableListOf<InspectionItem>()
                // Only the first customer checklist of each type is used. PRE is added before POST
                // whatever the list order, and a missing type adds nothing.
                viewModel.dvirData.customerDvirs
                    .firstOrNull { it.dvirType == DVIRType.PRE }
                    ?.let { items.add(viewModel.buildInspectionItem(DVIRType.PRE, it.id)) }
                viewModel.dvirData.customerDvirs
                    .firstOrNull { it.dvirType == DVIRType.POST }
                    ?.let { items.add(viewModel.buildInspectionItem(DVIRType.POST, it.id)) }
                // Publishing a read-only copy keeps later edits to the builder list out of the
                // emitted state.
                viewModel.uiState.value = Result.Success(items.toList())
            } else {
                val apiError = value.error!!
                viewModel.uiState.value = Result.Error(apiError.exception)
            }
        }
    }

}
