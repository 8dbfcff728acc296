package app.compose

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.R
import app.admin.toStopItem
import app.alrilio.repo.DashboardRepo
import app.announcements.AnnouncementsAndReadRepo
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.announcements.SessionAndTrainingRepo
import app.dashboard.checklist.ChecklistZeroState
import app.dashboard.checklist.InspectionItem
import app.dashboard.checklist.TrainingItem
import app.managers.DvirChecksProvider
import app.repo.RepoResource
import app.support3.TimeFormatter
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import app.managers.StopUpdateHandler
import app.repo.CustomerRepo
import app.repo.collectAll
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Customer
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.get
import org.koin.core.component.inject
import loading.LoadingItem
import state.AddressParts

/**
 * The dashboard: the current route day with its current and upcoming stops, its figures, and the
 * route actions (select another route, reoptimize, sync).
 */
class DashboardViewModel : BaseViewModel() {

    /**
     * What the dashboard shows. Until the route day arrives, stats hold placeholders, which
     * StatGrid draws as shimmer cells.
     */
    data class State(
        val routeName: String = "",
        val addressedTo: String = "",
        val currentStop: StopDisplay? = null,
        val upcomingStops: List<StopDisplay> = emptyList(),
        val stats: List<AddressParts> = List(STAT_COUNT) { StatPlaceholder },
        val recalculate: Boolean = false,
        val preworkModeEnabled: Boolean = false,
        val isAssignmentAllowed: Boolean = false,
        /** The daily checklist: today's inspections, then trainings; shimmer until both load. */
        val checklist: ArrayList<AddressParts> = arrayListOf(LoadingItem),
    )

    /** A stat cell whose value has not loaded yet. */
    object StatPlaceholder : AddressParts

    private val customerRepo by inject<CustomerRepo>()
    private val announcements by inject<AnnouncementsAndReadRepo>()
    private val dvirChecks by inject<DvirChecksProvider>()
    private val trainings by inject<SessionAndTrainingRepo>()

    /** Refreshes driver, route, POD and customer data in one go (the sync action). */
    val dashboardData = lazy { get<DashboardRepo>() }

    /** The route manager; its routeService is the current route day's repo. */
    val userStore = lazy { get<StopUpdateHandler>() }

    val loading = MutableStateFlow(false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** Null until the announcements have been counted once. */
    val unreadAnnouncementCount: StateFlow<Int?> =
        flow<Int> { announcements.listenToRepo().collect(UnseenCountFlow(this)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    var customer: Customer? = null
        private set

    init {
        launchIo {
            customer = customerRepo.collectAll().data
            // The customer decides prework mode and assignment, so the state is redrawn with it.
            mutableState.update {
                it.copy(
                    preworkModeEnabled = customer?.preworkModeEnabled == true,
                    isAssignmentAllowed = customer?.isAssignmentAllowed() == true,
                )
            }
        }
        launchIo {
            userStore.value.routeFlow.collect { resource ->
                val route = resource.data
                // A failed or empty emission keeps the last state; loading still ends.
                if (resource.isSuccess && route != null) {
                    mutableState.update { stateFor(it, route) }
                }
                loading.value = false
            }
        }
        launchIo {
            combine(dvirChecks.observeData(), trainings.createFlow()) { dvir, sessions -> checklistFor(dvir, sessions) }
                .collect { items -> mutableState.update { it.copy(checklist = items) } }
        }
    }

    /**
     * The first PRE and first POST inspection the customer asks for (done once a signed driver
     * inspection exists), then one row per training module; a zero-state row when there is none.
     */
    private fun checklistFor(
        dvir: RepoResource<DvirChecksProvider.DvirData>,
        sessions: PaginatedResult<List<SessionAndTrainingModule>>,
    ): ArrayList<AddressParts> {
        val items = ArrayList<AddressParts>()
        dvir.data?.let { data ->
            for (type in listOf(DVIRType.PRE, DVIRType.POST)) {
                val customerDvir = data.customerDvirs.firstOrNull { it.dvirType == type } ?: continue
                val driverDvir = data.driverDvirs.firstOrNull { it.customerDVIRId == customerDvir.id && it.driverSignature != null }
                items.add(
                    InspectionItem(
                        id = customerDvir.id,
                        dvirType = type,
                        dateText = driverDvir?.let { TimeFormatter.formatDateYearAtTime(it.date) },
                        hasErrors = driverDvir?.hasErrors == true,
                        hasWarnings = driverDvir?.hasWarnings == true,
                        completed = driverDvir != null,
                    )
                )
            }
        }
        if (sessions is PaginatedSuccess) {
            sessions.data.mapTo(items) {
                TrainingItem(
                    id = it.trainingModule.id,
                    title = getStringRes(R.string.dashboard_training),
                    moduleTitle = it.trainingModule.moduleTitle,
                    completed = it.sessionCompleted,
                )
            }
        }
        if (items.isEmpty()) {
            items.add(ChecklistZeroState(getStringRes(R.string.dashboard_daily_checklist), getStringRes(R.string.empty_message_generic)))
        }
        return items
    }

    fun analytics(): CompositeAnalyticsTracker = messageBus

    fun launchCoroutine(block: suspend (CoroutineScope) -> Unit): Job = launchIo { block(this) }

    private fun stateFor(state: State, route: AlriLioAndStops): State {
        val open = route.stops.filter { !it.isCompleted() }.sortedBy { it.navigationSequence }
        val current = open.firstOrNull()
        return state.copy(
            routeName = route.alriLio.route?.routeName ?: route.alriLio.day.orEmpty(),
            addressedTo = route.alriLio.driver?.driverName.orEmpty(),
            currentStop = current?.toStopItem(currStopId = current.id),
            upcomingStops = open.drop(1).take(UPCOMING_COUNT).map { it.toStopItem() },
            stats = listOf(
                DashboardStat(getStringRes(R.string.dialog_iv_dropped), "${route.deliveredStops}/${route.totalStops}", false),
                DashboardStat(getStringRes(R.string.action_attempted), "${route.completedStops - route.deliveredStops}", false),
                DashboardStat(getStringRes(R.string.stop_total_packages), "${route.packages}", false),
                DashboardStat(getStringRes(R.string.title_upcoming_stops), "${open.size}", false),
            ).filter { !it.shouldBeHidden },
            recalculate = route.alriLio.optimizeSeq,
        )
    }

    private companion object {
        const val STAT_COUNT = 4
        const val UPCOMING_COUNT = 3
    }
}
