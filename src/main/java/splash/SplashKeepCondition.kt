package splash

import androidx.core.splashscreen.SplashScreen
import app.AppStatus
import app.KoinStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the splash screen up while the saved session is still being restored
 * (UserRepository.startAction has not yet moved the app status off LOADING).
 */
class SplashKeepCondition : SplashScreen.KeepOnScreenCondition, KoinComponent {
    private val statusHolder: KoinStateHolder by inject()

    override fun shouldKeepOnScreen(): Boolean = statusHolder.state.value == AppStatus.LOADING
}
