/*
 * Base for location managers: subclasses must set up an engine, while monitoring start and stop
 * default to doing nothing.
 */
package app.location.here

import org.koin.core.component.KoinComponent

abstract class BaseLocationManager() : KoinComponent {
    var started = false
    var ready = false

    abstract fun initEngine()

    open fun startMonitoring() {
        return
    }

    open fun stopMonitoring() {
        return
    }
}
