/*
 * Runs one of several deferred actions picked by an integer kind. It casts its target and argument
 * to the types that kind needs, then hands an annotation or offline map package to a callback,
 * selects a stop, applies a tapped dialog option, or opens an expiration date picker. A target or
 * argument of the wrong type fails at the cast.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentManager
import app.api2.showDatePicker
import app.mydrive.MyDriveViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogChoiceMode
import app.ui.compose2.DialogOption
import app.ui.compose2.StopDisplay
import ui.maps.annotations.EditAnnotationViewModel
import app.offlinemaps.ui.OfflineMapPackage

    class ActionRunner(
        private val kind: Int,
        private val target: Any?,
        private val argument: Any?,
    ) : Function0<Unit> {

        override fun invoke() {
            // Kinds 0 to 3 are matched exactly, and every other value, negative ones included,
            // falls to the date picker branch.
            when (kind) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    (target as (AnnotationDisplay) -> Unit)(argument as AnnotationDisplay)
                }
                1 -> {
                    (target as MyDriveViewModel).selectStop(argument as StopDisplay, true)
                }
                2 -> {
                    val dialog = target as DialogBuilder
                    val option = argument as DialogOption
                    val optId = option.optionId
                    // How a tap is handled depends on the dialog's choice mode, and the tapped
                    // option is identified only by its optionId.
                    when (dialog.choices) {
                        DialogChoiceMode.ACTION_LIST -> {
                            // An action list closes on the first tap and then reports the option
                            // id together with the dialog's extraInfo.
                            dialog.showDialog.value = false
                            dialog.onOptionSelected.invoke(optId, dialog.extraInfo)
                        }
                        DialogChoiceMode.SINGLE_CHOICE -> {
                            dialog.selectedOption.value = optId
                        }
                        DialogChoiceMode.MULTIPLE_CHOICE -> {
                            // Toggles membership on a copy and assigns the copy, so the stored set
                            // is replaced rather than changed in place; with {1, 3} selected,
                            // tapping 3 leaves {1} and tapping 2 gives {1, 2, 3}.
                            val selection =
                                dialog.selectedOptions.value.toMutableSet()
                            val id = optId
                            if (!dialog.selectedOptions.value.contains(id)) {
                                selection.add(id)
                            } else {
                                selection.remove(id)
                            }
                            dialog.selectedOptions.value = selection
                        }
                        // In NONE mode a tap changes nothing.
                        DialogChoiceMode.NONE -> Unit
                    }
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    (target as (OfflineMapPackage) -> Unit)(argument as OfflineMapPackage)
                }
                else -> {
                    // The view model is cast before the null check, so the argument must be an
                    // EditAnnotationViewModel even when no manager is given; with a null manager
                    // no picker opens.
                    val vm = argument as EditAnnotationViewModel
                    val manager = target as FragmentManager?
                    if (manager != null) {
                        // The picked time, a Long, goes to setExpirationDate on the view model.
                        manager.showDatePicker(
                            title = "Select Expiration Date",
                            dateSelectAction = { time: Long ->
                                vm.setExpirationDate(time)
                            }
                        )
                    }
                }
            }
        }
    }
