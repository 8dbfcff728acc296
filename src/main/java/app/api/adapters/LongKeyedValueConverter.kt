/*
 * Holds a key class, a value class and a builder copied from ApiModule's Moshi.
 */
package app.api.adapters

import app.api.ApiModule
import kotlin.reflect.KClass

class LongKeyedValueConverter(
    val clazz: KClass<Long>,
    val valueClazz: KClass<String>
) {
    val moshi = ApiModule.moshi.newBuilder()
}
