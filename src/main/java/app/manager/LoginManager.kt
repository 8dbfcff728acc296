package app.manager

import com.talsatro.base.api.models.auth.Login

/**
 * Signs a user in and picks the mode to start: Success opens driver mode, Loading manager mode,
 * Idle asks a manager with a route which mode to use, Failure carries the error.
 */
interface LoginManager {
    suspend fun performLogin(login: Login): ModeResult

    suspend fun startDriverMode(): ModeResult

    suspend fun checkSession(): ModeResult
}
