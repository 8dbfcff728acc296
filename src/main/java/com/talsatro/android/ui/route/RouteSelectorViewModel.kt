/*
 * Loads the routes a user may pick and assigns the one chosen. On start it shows placeholders,
 * reads the customer's route assignment mode, then collects the available routes and publishes
 * them sorted, or a single zero-state item when there are none. selectRoute uses the stored mode
 * to decide whether an already-assigned route may be overridden, and the override button calls
 * selectRoute again with override set to true. On success it refreshes the assignment repository
 * and emits a finish event.
 */
package com.talsatro.android.ui.route

import state.AddressParts
import state.ZeroState
import androidx.lifecycle.MutableLiveData
import app.api.RouteAlreadyAssignedError
import app.announcements.PaginatedSuccess
import com.talsatro.android.R
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.RouteAssignmentMode
import com.talsatro.ui.BaseViewModel
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogBuilder
import ui.search.AvailableRouteComparator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.inject
import placeholder.PlaceholderItem
import app.repo.AvailableRoutesRepo
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.assign

class RouteSelectorViewModel : BaseViewModel() {

    /**
     * Items can be placeholders, route entries or one ZeroState, all handled as AddressParts.
     */
    data class State(val items: List<AddressParts>)

    val state = MutableLiveData<State>()

    private val routeRepository by inject<CustomerRepo>()
    private val assignmentRepository by inject<DriverRepo>()
    private val routeSelectionRepository by inject<AvailableRoutesRepo>()
    /**
     * Defaults to MANAGER_ONLY, so overriding stays off until the customer loads and also when
     * loading fails.
     */
    private var routeAssignmentMode: RouteAssignmentMode = RouteAssignmentMode.MANAGER_ONLY
    private var availableRoutes: List<AvailableRoute> = emptyList()
    init {
        // Placeholder items shown until the routes are loaded.
        state.value = State(
            List(15) {
                PlaceholderItem(it)
            }
        )
        launchIo {
            // Takes the first emission marked complete. Errors are only logged, so customer is
            // null when the flow fails or ends without a complete value.
            val customer: Customer? = routeRepository.buildDefaultFlow(true)
                .catch { timber.log.Timber.e(it) }
                .firstOrNull { it.isComplete }
                ?.data
            routeAssignmentMode = customer?.routeAssignmentMode ?: RouteAssignmentMode.MANAGER_ONLY
            // Collection starts only after the mode lookup finishes, so the mode is already set
            // when routes first appear.
            routeSelectionRepository.createFlow()
                .catch { timber.log.Timber.e(it) }
                .collect {
                    if (it is PaginatedSuccess) {
                        // Routes are kept in display order.
                        availableRoutes = it.data.sortedWith(AvailableRouteComparator())
                        // Uses postValue because this runs in an IO coroutine. An empty result
                        // becomes one ZeroState item instead of a blank list.
                        state.postValue(
                            State(
                                if (availableRoutes.isEmpty()) listOf(ZeroState())
                                else availableRoutes
                            )
                        )
                    } else {
                        // Any emission that is not a PaginatedSuccess shows this error feedback.
                        userFeedbackEvent.postValue(
                            BaseViewModel.UserFeedback(context.getString(R.string.error_loading_routes), true)
                        )
                    }
                }
        }
    }

    fun selectRoute(route: AvailableRoute, override: Boolean?) {
        // Set synchronously when the call is made. The coroutine clears it at the end.
        messageLiveData.value = true to context.getString(R.string.confirming_route)
        launchIo {
            val response = routeSelectionRepository.assign(route, override)
            when {
                // The route is already assigned, tell the user.
                response.error is RouteAlreadyAssignedError -> {
                    timber.log.Timber.w("Route already assigned: ${response.data}")
                    // Only DRIVER_OVERRIDE lets the user force the assignment. Every other mode
                    // gets a dialog with just an OK button.
                    val canOverride = routeAssignmentMode == RouteAssignmentMode.DRIVER_OVERRIDE
                    progressState.value =
                        DialogBuilder(
                            title = context.getString(R.string.route_already_assigned),
                            message = context.getString(
                                if (canOverride) R.string.route_override_message
                                else R.string.route_assigned_message
                            ),
                            buttons = when (canOverride) {
                                true -> listOf(
                                    DialogButtonBuilder(R.string.cancel),
                                    DialogButtonBuilder(R.string.override_route, onPress = { selectRoute(route, true) })
                                )
                                false -> listOf(DialogButtonBuilder(R.string.ok))
                            }
                        )
                }

                // The already-assigned case is checked first, so only other failures reach this
                // generic error message.
                !response.isSuccessful -> {
                    userFeedbackEvent.postValue(
                        BaseViewModel.UserFeedback(context.getString(R.string.error_assigning_route), true)
                    )
                }

                else -> {
                    // The refresh runs before the finish event is emitted.
                    assignmentRepository.refresh()
                    finishChannel.emit(BaseViewModel.FinishActivityData(null))
                }
            }
            // Runs after every branch, so the progress message is also hidden while the dialog is
            // shown.
            messageLiveData.postValue(false to null)
        }
    }
}
