package app.support3

import app.api.ApiModule
import com.squareup.moshi.Moshi

/**
 * Hands out the app's Moshi (ApiModule's, with the app's adapters) to code that serialises models.
 */
class StopMapper {
    @get:JvmName("moshiValue")
    val moshi: Moshi
        get() = ApiModule.moshi

    fun moshi(): Moshi = ApiModule.moshi

    fun getMoshi(): Moshi = ApiModule.moshi
}
