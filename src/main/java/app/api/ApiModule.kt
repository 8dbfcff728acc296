package app.api

import app.support3.NullSerializingFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.adapters.EncodedPolylineAdapter
import com.talsatro.base.api.adapters.JSONObjectAdapter
import com.talsatro.base.api.adapters.LocalDateAdapter
import com.talsatro.base.api.adapters.LocalTimeAdapter
import com.talsatro.base.api.adapters.OffsetDateTimeAdapter
import com.talsatro.base.api.adapters.PrimitiveTypeAdapter
import com.talsatro.base.config.AppConfig
import com.talsatro.base.database.converters.AlriLioDecimalStatTypeConverter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds the backend client: Retrofit over OkHttp with Moshi, against [AppConfig.baseUrl].
 * Requests carry the app's user agent and, once signed in, the session token.
 */
object ApiModule {

    val moshi: Moshi = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(LocalTimeAdapter())
        .add(PrimitiveTypeAdapter())
        .add(JSONObjectAdapter())
        .add(EncodedPolylineAdapter())
        .add(AlriLioDecimalStatTypeConverter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(NullSerializingFactory())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /** The session token sent with each request; UserRepository points it at its own. */
    @Volatile
    var authToken: () -> String? = { null }

    /**
     * Built on first use from the AppConfig that Koin holds, and again when a new start of the
     * application holds another one (each test's Application has its own base URL).
     */
    val apiService: Lazy<TalsaTroApiService> = object : Lazy<TalsaTroApiService> {
        private var built: Pair<AppConfig, TalsaTroApiService>? = null
        override val value: TalsaTroApiService
            get() = synchronized(this) {
                val config = GlobalContext.get().get<AppConfig>()
                built?.takeIf { it.first === config }?.second
                    ?: create(config) { authToken() }.also { built = config to it }
            }
        override fun isInitialized() = built != null
    }

    fun create(config: AppConfig, authToken: () -> String?): TalsaTroApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("User-Agent", config.getUserAgent())
                // A call that sets its own Authorization header (unregisterPush) keeps it.
                val token = authToken()
                if (!token.isNullOrEmpty() && chain.request().header("Authorization") == null) {
                    request.header("Authorization", "Token $token")
                }
                chain.proceed(request.build())
            }
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (config.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .build()
        return Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TalsaTroApiService::class.java)
    }
}
