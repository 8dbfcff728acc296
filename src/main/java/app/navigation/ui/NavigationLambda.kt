/*
 * Packs four callbacks into one Function1, selected by kind. Kind 0 marks initialization as done,
 * kind 1 formats a descriptor element, kind 2 starts a confirmation coroutine, and any other kind
 * fills a delete annotation dialog. The owner slot is cast to the type each kind needs, so a
 * mismatched kind and owner throws ClassCastException.
 */
package app.navigation.ui

import Ha.ActionLambda
import app.logging.Logger2
import K0.MutableState
import ae.launch
import app.resources.R
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogState
import app.ui.compose2.addActionButton
import app.ui.compose2.addDismissButton
import app.navigation.TurnByTurnNavigationManager
import pe.GeneratedDescriptor
import app.notifications2.ConfirmViewModel
import app.notifications2.DialogConfirmedCoroutine
import ui.maps.annotations.AnnotationHandler

class NavigationLambda(
    val owner: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> invoke(p1 as TurnByTurnNavigationManager)
        1 -> invoke(p1 as Int)
        2 -> confirmDialog(p1 as DialogState)
        else -> deleteAnnotationDialog(p1 as DialogState)
    }

    operator fun invoke(manager: TurnByTurnNavigationManager) {
        // Here owner is the initialized flag. The manager argument is only used to select this
        // overload.
        val initializedFlow = owner as MutableState<Boolean>
        initializedFlow.value = true
        Logger2.i("TurnByTurnNavigationManager initialized")
    }

    /**
     * Formats the descriptor's name at index and its element's serial name as "name: serialName".
     * For example, name "x" with serial name "kotlin.Int" gives "x: kotlin.Int".
     */
    operator fun invoke(index: Int): String {
        val descriptor = owner as GeneratedDescriptor
        // An index outside the descriptor's names or element descriptors throws.
        return "${descriptor.names[index]}: ${descriptor.elementDescriptors[index].serialName}"
    }

    fun confirmDialog(dialog: DialogState) {
        val viewModel = owner as ConfirmViewModel
        // Runs DialogConfirmedCoroutine in the view model's own scope; nothing is read from the
        // dialog.
        launch(
            viewModel.scope,
            null,
            DialogConfirmedCoroutine(viewModel, null),
            3,
        )
    }

    fun deleteAnnotationDialog(dialog: DialogState) {
        val handler = owner as AnnotationHandler
        // The title and message are set before the buttons, and all three are written onto the
        // given dialog.
        dialog.title = "Delete Annotation"
        dialog.message = "Are you sure you want to delete this annotation?"
        val buttons = mutableListOf<DialogButtonBuilder>()
        // The delete action is added first, so it comes before cancel in the list. It runs an
        // ActionLambda of kind 3 that is bound to the handler.
        addActionButton(
            R.string.action_delete,
            ActionLambda(handler, 3),
            buttons,
        )
        addDismissButton(
            R.string.action_cancel,
            buttons,
        )
        // The list is assigned only after both buttons are added, so the dialog receives them
        // complete.
        dialog.buttons = buttons
    }
}
