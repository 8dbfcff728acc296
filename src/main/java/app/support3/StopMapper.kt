package app.support3

import app.api.ApiModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hands out the app's Moshi (ApiModule's, with the app's adapters) to code that serialises models.
 */
class StopMapper {
    @get:JvmName("moshiValue")
    val moshi: Moshi
        get() = ApiModule.moshi

    fun moshi(): Moshi = ApiModule.moshi

    fun getMoshi(): Moshi = ApiModule.moshi

    /**
     * Serialises a stop's changed fields as a JSON body; cleared fields are sent as null.
     */
    fun toRequestBody(changes: Map<String, Any?>): RequestBody =
        moshi().adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .serializeNulls().toJson(changes).toRequestBody("application/json".toMediaType())
}
