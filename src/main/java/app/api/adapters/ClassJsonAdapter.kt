/*
 * Base class for Moshi converters bound to one class: a subclass passes a KClass, and the methods
 * turn one object or a List of that class into JSON and back. Null input returns null before Moshi
 * is touched. Each call builds a Moshi from a builder copied off ApiModule's shared instance.
 */
package app.api.adapters

import app.api.ApiModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class ClassJsonAdapter{
    val moshi: Moshi.Builder
    val clazz : KClass<*>
    constructor(clazz: KClass<*>) {
        this.clazz = clazz
        this.moshi = ApiModule.moshi.newBuilder()
    }

    open fun toJson2(obj : Any?) : String? = obj?.let {
        val adapt = moshi.build().adapter<Any>(clazz.java)
        adapt.toJson(it)
    }

    open fun listToJson(objList : List<*>?) : String? = objList?.let {
        val listType: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            clazz.java
        )
        val adapt = moshi.build().adapter<List<*>>(listType)
        adapt.toJson(it)
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> fromJson2(json : String?) : T? = json?.let {
        val adapt = moshi.build().adapter<Any>(clazz.java)
        // T is erased, so this cast checks nothing; a wrong T fails only where the result is used.
        adapt.fromJson(it) as T?
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> listFromJson(json : String?) : List<T>? = json?.let {
        val listType: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            clazz.java
        )
        val adapt = moshi.build().adapter<List<*>>(listType)
        adapt.fromJson(it) as List<T>?
    }
}
