/*
 * Runs one of several small actions chosen by the integer k, casting the two untyped constructor
 * arguments to whatever that branch needs. Branches 0 to 2 forward a training response, run a
 * click and then open a menu, or select a stop, and they return Unit. Every other k builds an enum
 * serial descriptor from an EnumSerializer and a serial name and returns it.
 */
package app.dalnotro

import androidx.compose.runtime.MutableState
import app.ui.compose2.StopDisplay
import app.ui.stops.StopSelectionListener
import com.talsatro.ui.trainingonly.TrainingResponseHandler
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class TrainingAction(
    private val k: Int,
    private val it: Any?,
    private val trainingResult: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (k) {
            0 -> {
                val state = trainingResult as TrainingOnlyState
                // The state must already hold a response here, or the !! throws.
                val response = state.response!!
                val handler = it as TrainingResponseHandler
                handler.invoke(
                    response
                )
            }
            1 -> {
                val showMenu = trainingResult as MutableState<Boolean>
                val onClick = it as () -> Unit
                onClick.invoke()
                // The click callback runs before the menu flag is set to true.
                showMenu.value = true
            }
            2 -> {
                val listener = it as StopSelectionListener
                val display = trainingResult as StopDisplay
                listener.selectStop(
                    id = display.stopId
                )
            }
            else -> {
                val serializer = it as EnumSerializer<*>
                val values = serializer.values
                val serialName = trainingResult as String
                // descriptor with one element per enum constant
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                // Elements are added in the serializer's value order, so an enum with three
                // constants gives a descriptor of size 3 whose element names follow that order.
                for (value in values) {
                    descriptor.addElement(value.name)
                }
                return descriptor
            }
        }
        return Unit
    }

}
