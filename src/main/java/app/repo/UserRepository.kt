/*
 * Keeps the signed-in session in memory, restoring it from preferences in startAction and
 * persisting a new login in saveUser. Each of these, and clearSession, updates the shared auth
 * state so observers learn of logins and logouts.
 */
package app.repo

import app.KoinStateHolder
import app.AppStatus
import app.api2.fromEpochMillis
import app.api2.epochMillis
import app.preferences.PreferencesStoreB
import app.support2.isUnset
import com.talsatro.base.api.models.auth.LoginResponse
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.base.config.CoroutineConfig
import java.time.OffsetDateTime

class UserRepository(
    val preferences: PreferencesStoreB,
    val coroutineConfig: CoroutineConfig,
    private val authState: KoinStateHolder
) {
    var userId: Long = -1
    var authToken: String? = null
    var loggedInTimestamp: OffsetDateTime? = null
    var anotherApp: Boolean = false
    var adminActive: Boolean = false
    var driverId: Long = -1

    init {
        // The lambda reads authToken on every call, so API requests see the current token,
        // including null after clearSession.
        app.api.ApiModule.authToken = { authToken }
    }

    /**
     * Valid only with a non-empty token and less than 12 hours since login; a login at 08:00
     * counts until just before 20:00.
     */
    val isLoggedIn: Boolean
        get() = !authToken.isNullOrEmpty() && OffsetDateTime.now().isBefore(loggedInTimestamp?.plusHours(12L))

    suspend fun startAction() {
        // restore the saved session from preferences
        userId = preferences.getLong("user_id_v2_key")
        driverId = preferences.getLong("driver_id_v2_key")
        authToken = preferences.getString("auth_token_v2_key")
        anotherApp = preferences.getBoolean("another_app_v2_key")
        val time = preferences.getLong("logged_in_timestamp_v2_key")
        loggedInTimestamp = fromEpochMillis(time)
        adminActive = preferences.getBoolean("admin_active_v2_key")

        // Status follows the restored driver id rather than the token.
        val status = if (isUnset(driverId)) AppStatus.LOGGEDOUT else AppStatus.LOGGEDIN
        authState.state.emit(status)
    }

    fun clearSession() {
        userId = -1
        authToken = null
        driverId = -1
        loggedInTimestamp = null
        anotherApp = false
        adminActive = false
        // Set directly because this function does not suspend, unlike the emit in startAction.
        authState.state.value = AppStatus.LOGGEDOUT
    }

    /** The other party of a conversation, known here by user id only. */
    fun getMessageUser(userId: Long): MessageUser = MessageUser(userId)

    suspend fun saveUser(loginResponse: LoginResponse, anotherApp: Boolean) {
        userId = loginResponse.userId
        // A missing driver id becomes -1, the same value clearSession uses.
        driverId = loginResponse.driverId ?: -1
        authToken = loginResponse.token
        loggedInTimestamp = OffsetDateTime.now()
        this.anotherApp = anotherApp

        preferences.savePreference("driver_id_v2_key", loginResponse.driverId ?: -1)
        preferences.savePreference("user_id_v2_key", userId)
        preferences.savePreference("auth_token_v2_key", authToken)
        // The timestamp was set just above; epoch millis is the form startAction converts back
        // with fromEpochMillis.
        preferences.savePreference("logged_in_timestamp_v2_key", loggedInTimestamp!!.epochMillis)
        preferences.savePreference("another_app_v2_key", anotherApp)

        authState.state.value = AppStatus.LOGGEDIN
    }
}
