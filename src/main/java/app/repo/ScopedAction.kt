/*
 * Wraps three behaviours in a no-argument function chosen by id. Id 0 builds Koin parameters from
 * two OffsetDateTime values. Id 1 passes a DriverDocument to a callback. Any other id tries to
 * expand a bottom sheet. The arguments are cast only when invoke runs, so a value of the wrong
 * type throws there.
 */
package app.repo

import androidx.compose.material.BottomSheetValue
import app.bottomsheet.BottomSheetState
import app.bottomsheet.SheetShowCoroutine
import com.talsatro.base.api.models.DriverDocument
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

// Runs one of several actions, chosen by id, on the two given values.
class ScopedAction(
    private val id: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any =
        when (id) {
            0 -> parametersOf(first as OffsetDateTime, second as OffsetDateTime)
            1 -> {
                val document = second as DriverDocument
                (first as (DriverDocument) -> Unit).invoke(document)
                Unit
            }
            else -> {
                val state = first as BottomSheetState
                val scope = second as CoroutineScope
                // The show coroutine is launched only if the anchored state accepts Expanded, yet
                // true is returned either way.
                if (state.anchoredState.confirmValueChange.invoke(BottomSheetValue.Expanded)) {
                    scope.launch(block = SheetShowCoroutine(state) as suspend CoroutineScope.() -> Unit)
                }
                true
            }
        }

}
