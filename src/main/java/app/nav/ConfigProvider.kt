/*
 * Zero-argument provider whose variant selects the result: variant 0 registers one initializer for
 * NavViewModels.StateViewModel and returns what the builder produces, and every other variant
 * returns ScreenColors.
 */
package app.nav

import C0.l0_2
import components.ScreenColors

class ConfigProvider(@JvmField val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Factory builder with a single view model initializer
                val factoryBuilder = b3.c_2()
                val initializer = Mb.j_2(1)
                factoryBuilder.a(NavViewModels.StateViewModel::class, initializer)
                return factoryBuilder.b()
            }
            else -> return ScreenColors(l0_2.c())
        }
    }
}
