/*
 * Depending on id, either fills a LazyListScope with one question and its answers, or publishes a
 * route sheet. The meaning of first, second and p1 changes with each branch. Each is cast with as,
 * so an argument of the wrong type throws ClassCastException.
 */
package app.training2

import app.components.sheetDialogContent
import app.ui.route.RouteSheetLambda
import app.ui.stops.StopSelectionHandlerImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import com.talsatro.base.api.models.AvailableRoute
import kotlin.jvm.functions.Function1

// id 0 builds the question list; any other id opens the sheet for a selected route.
class QuestionListLambda(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (this.id) {
                0 -> {

                val lazyColumn = p1 as LazyListScope
                val question: Question = this.first as Question
                // The question row is keyed by its text. Lazy-list keys must be distinct across
                // the whole list, so this text must not equal any answer id.
                lazyColumn.item(key = question.text) {
                    QuestionItemLambda(question)(this)
                }
                val onAnswer = this.second as (Answer) -> Unit
                // Each answer row is keyed by its id through UtilityLambda(0). NullLambda gives
                // every row the same null content type, so any row can be reused for another.
                lazyColumn.items(
                    question.answers,
                    key = UtilityLambda(0) as (Answer) -> Any,
                    contentType = NullLambda
                ) { answer ->
                    AnswerItem(answer, onAnswer)
                }
                Unit
            }


                else -> {

                val handler = this.first as StopSelectionHandlerImpl
                val routes = this.second as List<*>
                // An argument that is not an AvailableRoute is ignored, and nothing is published.
                if (p1 is AvailableRoute) {
                    val sheet = sheetDialogContent(RouteSheetLambda(routes, p1, handler, 1))
                    // The only effect of this branch is storing the built sheet in the view
                    // model's progressState.
                    handler.viewModel.progressState.value = sheet
                }
                Unit


            }
        }
}
