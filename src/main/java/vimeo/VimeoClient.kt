/*
 * Builds a single Retrofit instance when VimeoClient is first used, aimed at baseUrl. Its OkHttp
 * client logs full request and response bodies and uses 45-second connect and read timeouts.
 */
package vimeo

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object VimeoClient {
    @JvmField
    val client: Retrofit

    /** The player config base URL; the system property talsatro.vimeoUrl points runs and tests at another server. */
    val baseUrl: String = System.getProperty("talsatro.vimeoUrl") ?: "https://player.vimeo.com/video/"

    /**
     * This block runs after baseUrl is set only because baseUrl is declared above it. Declared
     * below, baseUrl would still be null here.
     */
    init {
        val moshi: Moshi = Moshi.Builder().build()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.addInterceptor(interceptor)
        val unit = TimeUnit.SECONDS
        httpClientBuilder.connectTimeout(45L, unit)
        httpClientBuilder.readTimeout(45L, unit)
        val httpClient = httpClientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit asks converter factories in the order they were added, so scalar types such as
        // String go through the scalars converter. Moshi handles the other types.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi))
        retrofitBuilder.client(httpClient)
        retrofitBuilder.baseUrl(baseUrl)
        client = retrofitBuilder.build()
    }
}
