package app.messages

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameters for the driver's messages screen: no customer id, so MessagingViewModel shows
 * every conversation of the signed-in driver.
 */
class MessagingViewModelParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(null)
}
