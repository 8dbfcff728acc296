/*
 * Bundles four unrelated lazy actions into one function object, chosen by kind. Kind 0 gets
 * RouteStateManager from Koin through the layer, 1 converts d_2.b to pixels with a Density, 2
 * checks a window extensions class by reflection, and any other kind moves a MonthState back one
 * month.
 */
package app.maps.layer

import androidx.compose.material.d_2
import androidx.compose.ui.unit.Density
import app.maps2.RouteStateManager
import calendar.MonthState
import java.lang.reflect.Modifier
import org.koin.core.component.get

class LazyInitializer(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return (this.target as DriverMapLayer).get<RouteStateManager>()
            1 -> return (this.target as Density).run { d_2.b.toPx() }
            2 -> {
                val target = this.target as ClassLoader
                // The provider is usable only if it exposes a public getter returning WindowExtensions
                val declaredMethod = target.loadClass("androidx.window.extensions.WindowExtensionsProvider").let { it.getDeclaredMethod("getWindowExtensions") }
                // If the class or the method is missing, loadClass or getDeclaredMethod throws, so
                // that case ends in an exception rather than in false.
                return (declaredMethod.getReturnType() == target.loadClass("androidx.window.extensions.WindowExtensions") && Modifier.isPublic(declaredMethod.getModifiers()))
            }
            else -> {
                val monthState = this.target as MonthState
                monthState.currentMonth = monthState.currentMonth.minusMonths(1)
                return Unit
            }
        }
    }
}
