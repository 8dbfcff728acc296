/*
 * Holds one of two behaviours, fixed by which constructor is called. The constructor taking a
 * ManifestViewModel first sets variant 1, and the one taking the Boolean first sets variant 0.
 * Variant 0 fills the edit mode dialog and uses enabled to decide whether a cancel action appears.
 * Variant 1 rebuilds a ManifestUiState from the view model's current fields and uses enabled for
 * the selection mode.
 */
package app.mainviewmodel

import com.talsatro.ui.BaseViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import dialogs.addDefaultPositiveAction
import dialogs.addNegativeAction
import manifest.ManifestViewModel
import selection.SelectionMode
import util.unboxOrFalse

/**
 * Either fills the edit mode dialog of [MainViewModel] or builds the next
 * [ManifestViewModel.ManifestUiState], depending on the constructor used.
 */
class ToggleDialogOrStateLambda : (Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val owner: BaseViewModel

    @JvmField
    val enabled: Boolean

    constructor(owner: ManifestViewModel, enabled: Boolean) {
        variant = 1
        this.owner = owner
        this.enabled = enabled
    }

    constructor(enabled: Boolean, owner: MainViewModel) {
        variant = 0
        this.enabled = enabled
        this.owner = owner
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as DialogBuilder
                val mainViewModel = owner as MainViewModel
                p1.titleRes = 2131886324
                p1.messageRes = 2131886323
                val buttons = ArrayList<DialogButtonBuilder>()
                addDefaultPositiveAction(2131886153, buttons)
                // When enabled is false, the dialog has only the default positive button.
                if (enabled) {
                    addNegativeAction(2131886320, mainViewModel::cancelEditMode, buttons)
                }
                p1.buttons = buttons
            }
            else -> {
                // The previous state is only type-checked; none of its fields are read.
                p1 as ManifestViewModel.ManifestUiState
                val manifestViewModel = owner as ManifestViewModel
                val manifestItems = manifestViewModel.manifestItems
                val columns = manifestViewModel.columns
                val editMode = manifestViewModel.editMode
                val hideOptional = manifestViewModel.customer?.isPODEnabled.unboxOrFalse()
                val sortState = manifestViewModel.getEffectiveSortState()
                val changed = manifestViewModel.changedStopIds
                // In order, the flags are: any stop changed; every item changed, compared by count
                // only; changed stops while in edit mode; and refreshing. For example, 3 changed
                // ids among 3 items in edit mode gives true, true, true, followed by the current
                // refresh value.
                val selectionState = ManifestViewModel.SelectionState(
                    changed.isNotEmpty(),
                    changed.size == manifestViewModel.manifestItems.size,
                    changed.isNotEmpty() && manifestViewModel.editMode,
                    manifestViewModel.isRefreshing.value
                )
                val mode = if (enabled) SelectionMode.Enabled else SelectionMode.Disabled
                return ManifestViewModel.ManifestUiState(
                    manifestItems,
                    columns,
                    editMode,
                    hideOptional,
                    sortState,
                    selectionState,
                    mode
                )
            }
        }
        return Unit
    }
}
