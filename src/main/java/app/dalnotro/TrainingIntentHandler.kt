/*
 * Reads JSON training data from an intent's IPC extra, logs in with it and maps the outcome to an
 * IntentParseResult. parseIntent builds IntentInfo from the sender, token and id, runs
 * MLXLoginRequest through performCall and hands the ApiResult to processAuthenticated. That method
 * saves the user, logs an analytics event and runs the startup tasks, turning each StartupResult
 * into Success or a Failure carrying the token.
 */
package app.dalnotro

import analytics.CompositeAnalyticsTracker
import app.api.ApiResult
import app.api.OkResult
import app.api2.performCall
import app.logging.Logger2
import app.manager.LogoutManagerBase
import app.manager.StartupResult
import app.repo.UserRepository
import app.support3.StopMapper
import android.content.Context
import android.content.Intent
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.auth.LoginResponse
import com.talsatro.base.mlx.IntentInfo
import com.talsatro.base.mlx.IntentParseResult
import com.talsatro.base.mlx.TrainingIntentData
import com.talsatro.base.mlx.TrainingIntentResponse
import com.talsatro.base.mlx.TrainingSessionData
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrainingIntentHandler : KoinComponent {

    val authRepository: UserRepository by inject()

    val syncManager: LogoutManagerBase by inject()

    val apiService: TalsaTroApiService by inject()

    val intentJsonParser: StopMapper by inject()

    val trainingRunner: TrainingStartupManager by inject()

    val analyticsTracker: CompositeAnalyticsTracker by inject()

    val appContext: Context by inject()

    /**
     * Any result other than OkResult ends as an auth failure before the user is saved or startup
     * runs.
     */
    suspend fun processAuthenticated(apiResult: ApiResult<LoginResponse>, intentInfo: IntentInfo): IntentParseResult {
        val response =
            if (apiResult !is OkResult<LoginResponse>) {
                IntentParseResult.Failure(intentInfo, TrainingIntentResponse.fromFailedAuth(intentInfo.token))
            } else {
                val loginResponse = apiResult.value
                authRepository.saveUser(loginResponse, true)
                // The event name ends with intentInfo.appName, so appName "fleet" logs
                // "training_only_from_fleet".
                analyticsTracker.logNamedEvent("training_only_from_${intentInfo.appName}")
                when (trainingRunner.performStartupTasks()) {
                    StartupResult.SUCCESS -> {
                        IntentParseResult.Success(intentInfo)
                    }

                    StartupResult.DRIVER_LOAD_ERROR -> {
                        IntentParseResult.Failure(intentInfo, TrainingIntentResponse.fromDriverError(intentInfo.token))
                    }

                    StartupResult.CUSTOMER_LOAD_ERROR -> {
                        IntentParseResult.Failure(intentInfo, TrainingIntentResponse.fromCustomerError(intentInfo.token))
                    }

                    else -> {
                        IntentParseResult.Failure(intentInfo, TrainingIntentResponse.fromUnknown(intentInfo.token))
                    }
                }
            }
        return response
    }

    suspend fun parseIntent(intent: Intent): IntentParseResult {
        val extra = intent.getStringExtra("com.talsatro.android.extra.IPC")
        // A missing or empty extra fails as a data error without any network call.
        val response = if (extra != null && extra.isNotEmpty()) {
            try {
                // Moshi needs the full generic type TrainingIntentData<TrainingSessionData>, since
                // an adapter for the raw class would lose the type argument to erasure.
                val type = Types.newParameterizedType(TrainingIntentData::class.java, TrainingSessionData::class.java)
                // A JSON literal null makes fromJson return null, and the !! then throws, which
                // the catch below reports as a data error.
                val trainingIntentData = intentJsonParser.moshi().adapter<TrainingIntentData<TrainingSessionData>>(type).fromJson(extra)!!
                val intentInfo = IntentInfo(
                    trainingIntentData.from,
                    trainingIntentData.message.token,
                    trainingIntentData.id
                )
                val request = MLXLoginRequest(trainingIntentData, this, intentInfo)
                val jwtResult = performCall { request() }
                processAuthenticated(jwtResult, intentInfo)
            } catch (e: Exception) {
                Logger2.logException(e)
                IntentParseResult.ParseFailure(TrainingIntentResponse.fromDataError())
            }
        } else {
            IntentParseResult.ParseFailure(TrainingIntentResponse.fromDataError())
        }
        return response
    }
}
