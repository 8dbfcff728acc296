/*
 * Wraps any value with a PrimitiveType tag that the getters ignore. Each getter returns value when
 * it already has the wanted type and otherwise parses its toString, so "TRUE" gives a null
 * booleanValue.
 */
package com.talsatro.base.api.models.preferences

data class Primitive(
    val value: Any,
    val type: PrimitiveType
) {
    val booleanValue: Boolean?
        get() = if (value is Boolean) value else {
            val stringValue = stringValue
            if (stringValue == "true") true else if (stringValue == "false") false else null
        }

    val longValue: Long?
        get() = if (value is Long) value else stringValue.toLongOrNull()

    val floatValue: Float?
        get() = if (value is Float) value else stringValue.toFloatOrNull()

    val stringValue get() = value.toString()
}
