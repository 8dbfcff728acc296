/*
 * Builds the main screen's state from three flows: driver pages, the customer record and the
 * current required task. The task flow sets the banner and the current task as each task arrives.
 * combine then merges the latest value of all three to fill the driver, customer, drawer, menu and
 * break-dismiss fields on the view model. Collecting the result drives all of these side effects,
 * and invoke suspends for as long as that collection runs.
 */
package app.mainviewmodel

import app.R
import app.announcements.PaginatedSuccess
import app.drawer2.DrawerInfoState
import app.logging.Logger2
import app.managers.RequiredTaskManager
import app.ui.compose2.BannerState
import app.ui.map.StopsSelectionAction
import app.ui2.unboxOrFalse
import app.utils.RestrictedAccess
import com.talsatro.base.api.models.Driver
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import app.ui.map.openAppSettings
import unnamed.TrainingAction

class MainInitCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Type arguments are erased at runtime, so this keeps any successful emission and drops
        // failures.
        val driverFlow = viewModel.driverRepo.value.createFlow()
            .filterIsInstance<PaginatedSuccess<Driver>>()

        val customerFlow = viewModel.customerRepo.value.buildDefaultFlow()
            .onEach {
                // Runs for every customer emission before combine receives it, so the view model
                // learns of the customer even while the driver or task flow has not yet emitted.
                viewModel.onCustomerLoaded(it.data)
            }

        val taskFlow = viewModel.requiredTaskManager.value.taskFlow
            .onEach {
                Logger2.tree.debug("RequiredTask -> $it")

                // A null banner clears whatever the previous task showed; a break that must be
                // stopped, and any task not listed, gets no banner.
                val banner = when(it) {
                    RequiredTaskManager.RequiredTask.TIMECARD_BREAK_NEEDS_TO_BE_STOPPED -> {
                        null
                    }
                    RequiredTaskManager.RequiredTask.STOP_NEEDS_TO_BE_SELECTED -> {
                        BannerState(
                            messageRes = R.string.stops_selection,
                            actionTextRes = R.string.stops_selection_message,
                            onActionPressed = { StopsSelectionAction(2, viewModel)() },
                        )
                    }
                    RequiredTaskManager.RequiredTask.PERMISSION_REQUIRED -> {
                        // If initState or its permission is null, the generic permissions message
                        // is shown instead.
                        val permissionWrapper =
                            viewModel.requiredTaskManager.value.initState.value?.permissions
                        BannerState(
                            messageRes = permissionWrapper?.permission?.permissionResId
                                ?: R.string.permissions_are_required,
                            actionTextRes = R.string.permissions_needs_to_be_granted,
                            onActionPressed = { openAppSettings(viewModel) }
                        )
                    }
                    RequiredTaskManager.RequiredTask.TRAINING -> {
                        val bannerState = BannerState(
                            messageRes = R.string.training_needs_to_be_completed,
                            actionTextRes = R.string.case_cannot_be_opened_until_all_training_is_completed,
                            onActionPressed = { TrainingAction(viewModel, 1).invoke() }
                        )
                        // Logged on each TRAINING emission that reaches this flow, not just the
                        // first one.
                        viewModel.messageBus.logEvent("training_needs_to_be_completed")
                        bannerState
                    }
                    else -> {
                        null
                    }
                }

                viewModel.bannerState.value = banner

                // True only for NONE; every other task clears the flag, even tasks that show no
                // banner.
                viewModel.isRequiredTaskNone = it == RequiredTaskManager.RequiredTask.NONE
                viewModel.currentTask.value = it
            }

        // combine emits nothing until each of the three flows has emitted once, then reruns this
        // block with the latest values whenever any of them emits, so a new task rebuilds the
        // drawer and menu too.
        val combinedStates = combine(driverFlow, customerFlow, taskFlow) { driverApi, customerApi, task ->
            val driver = driverApi.data

            viewModel.driver = driver

            val customer = customerApi.data

            viewModel.customer = customer

            val user = driver.user

            Logger2.tree.verbose("Posting driver data,")

            val drawerState = DrawerInfoState(
                firstName = user.firstName,
                lastName = user.lastName,
                companyName = customer?.name ?: "",
                appInfo = viewModel.appConfig.appInfo,
                showSwitchToManagerMode = driver.isManager.unboxOrFalse() && customer?.isManagerModeEnabled().unboxOrFalse()
            )

            viewModel.drawerInfo.value = drawerState

            // The permissions entry is shown for the two permission tasks, pre-work mode and
            // training, and hidden for all other tasks, including NONE.
            val showPermissions = when(task) {
                RequiredTaskManager.RequiredTask.PERMISSION_RATIONALE,
                RequiredTaskManager.RequiredTask.PERMISSION_REQUIRED,
                RequiredTaskManager.RequiredTask.PRE_WORK_MODE,
                RequiredTaskManager.RequiredTask.TRAINING -> {
                    true
                }
                else -> {
                    false
                }
            }

            // Only the two timecard tasks restrict access.
            val restrictedAccess = when(task) {
                RequiredTaskManager.RequiredTask.TIMECARD_NEEDS_TO_BE_STARTED,
                RequiredTaskManager.RequiredTask.TIMECARD_BREAK_NEEDS_TO_BE_STOPPED -> {
                    RestrictedAccess(true, RequiredTaskManager.Task.RESTRICTED)
                }
                else -> {
                    RestrictedAccess(false)
                }
            }

            // Read only when this block reruns, so a change in location permission alone does not
            // refresh the menu.
            val isGPSDisabled = viewModel.permissionManager.value.isFineLocationDenied()

            // With no customer, time cards and DVIRs default to enabled and annotations default to
            // disabled.
            val isTimeCardEnabled = customer?.isTimeCardEnabled() ?: true

            val isDvirEnabled = customer?.enableDVIRs ?: true

            val isAnnotationEnabled = customer?.isAnnotationsEnabled() ?: false

            val menuState = MainViewModel.MenuState(
                showPermissions = showPermissions,
                restrictedAccess = restrictedAccess,
                isTimeCardEnabled = isTimeCardEnabled && isTimeCardEnabled,
                isGPSDisabled = isGPSDisabled,
                isDvirEnabled = isDvirEnabled,
                isAnnotationsEnabled = isAnnotationEnabled
            )

            viewModel.menuState.value = menuState

            Logger2.tree.info("Menu: ${viewModel.menuState.value}")

            // Drivers may dismiss breaks unless a loaded customer turns this off.
            viewModel.allowDriverDismissBreak = customer?.allowDriverDismissBreak ?: true
        }
            .catch {
                Logger2.tree.error(it)
            }

        // The empty collector only drives the side effects above.
        combinedStates.collect {

        }
    }
}
