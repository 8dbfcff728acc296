/*
 * Turns one training intent into a single login call and hands back the server's LoginResponse
 * unchanged. The api is read from the handler on each invoke. The sender string alone picks the
 * body. The launcher path builds a Login from the session id and token. Any other sender gets a
 * GLNLogin that passes the session, org and sub-org ids through as given.
 */
package app.dalnotro

import com.talsatro.base.api.models.auth.GLNLogin
import com.talsatro.base.api.models.auth.Login
import com.talsatro.base.api.models.auth.LoginResponse
import com.talsatro.base.mlx.IntentInfo
import com.talsatro.base.mlx.TrainingIntentData
import com.talsatro.base.mlx.TrainingSessionData

/**
 * Login request for a training intent: intents from the launcher use the
 * session login, all others the GLN login.
 */
internal class MLXLoginRequest(
    private val intentData: TrainingIntentData<TrainingSessionData>,
    private val manager: TrainingIntentHandler,
    private val intentInfo: IntentInfo,
) {
    suspend operator fun invoke(): LoginResponse {
        val api = manager.apiService
        return if (intentData.from == "com.talsatro.launcher") {
            // The session id doubles as the username, and a missing id falls back to an empty
            // string.
            val loginBody = Login(
                username = intentData.message.sessionId ?: "",
                password = intentInfo.token,
            )
            api.login(loginBody)
        } else {
            val glnLoginBody = GLNLogin(
                sessionId = intentData.message.sessionId,
                token = intentInfo.token,
                orgId = intentData.message.orgId,
                subOrgId = intentData.message.subOrgId,
            )
            api.loginGln(glnLoginBody)
        }
    }
}
