/*
 * Serializes a List<Long> to a JSON array and back with Moshi. Each call builds a Moshi from a
 * copy of ApiModule's builder, and null input gives null output.
 */
package app.api.adapters

import app.api.ApiModule
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

class ListJsonConverter(
    val clazz: KClass<Long>
) {

    val moshi = ApiModule.moshi.newBuilder()

    fun toJson(list: List<Long>?): String? {
        return list?.let {
            // javaObjectType yields java.lang.Long, not primitive long, because generic list
            // elements are boxed.
            val listType: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                clazz.javaObjectType
            )
            val adapter = moshi.build().adapter<List<Long>>(listType)
            adapter.toJson(it)
        }
    }

    @Throws(IOException::class)
    fun fromJson(json: String?): List<Long>? {
        return json?.let {
            val listType: ParameterizedType = Types.newParameterizedType(
                List::class.java,
                clazz.javaObjectType
            )
            val adapter = moshi.build().adapter<List<Long>>(listType)
            adapter.fromJson(it)
        }
    }

}
