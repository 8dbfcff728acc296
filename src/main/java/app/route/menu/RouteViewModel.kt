package app.route.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppStatus
import app.KoinStateHolder
import app.manager.LoginManager
import app.manager.ModeResult
import app.repo.UserRepository
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Picks the screen the launcher opens: Login when nobody is logged in, Admin when the manager
 * mode is active, Main for a driver, once the saved session's mode has started.
 */
class RouteViewModel : ViewModel(), KoinComponent {

    private val _destination = MutableLiveData<KClass<*>?>()
    val destination: LiveData<KClass<*>?> = _destination

    suspend fun init() {
        // Wait until UserRepository has restored the saved session; a manager without a driver
        // id restores as LOGGEDOUT, so the token decides who is logged in.
        get<KoinStateHolder>().state.first { it != AppStatus.LOADING }
        val user = get<UserRepository>()
        // A saved session starts its mode as the login does; a failed start signs in again.
        val name = when {
            !user.isLoggedIn -> "LoginActivityNamed"
            user.adminActive -> if (get<LoginManager>().checkSession() is ModeResult.Failure) "LoginActivityNamed" else "AdminActivityNamed"
            else -> if (get<LoginManager>().startDriverMode() is ModeResult.Failure) "LoginActivityNamed" else "MainActivityNamed"
        }
        _destination.postValue(get<KClass<*>>(named(name)))
    }
}
