/*
 * Classifies a string as a typed Primitive, trying integer, then float, then boolean, then plain
 * string.
 */
package app.api.adapters

import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType

object PrimitiveParser {

    fun parsePrimitive(value: String?): Primitive? {

        value ?: return null

        // 1. Numeric FIRST (digits only, no decimals)
        if (value.all { it.isDigit() } && value.toLongOrNull() != null) {
            // Only unsigned digit strings that fit a Long end here. "42" becomes NUMERIC 42, "-5"
            // goes on to FLOAT -5.0, and "" falls through to STRING.
            return Primitive(value.toLong(), PrimitiveType.NUMERIC)
        }

        // 2. Float second (supports 123, 123.45, -0.5, .5)
        value.toFloatOrNull()?.let {
            // An all-digit string too large for a Long also lands here, as a float.
            return Primitive(value.toFloat(), PrimitiveType.FLOAT)
        }

        // 3. Boolean third (strict lowercase only)
        when (value) {
            "true" -> return Primitive(value.toBoolean(), PrimitiveType.BOOLEAN)
            "false" -> return Primitive(value.toBoolean(), PrimitiveType.BOOLEAN)
        }

        // 4. String fallback
        return Primitive(value, PrimitiveType.STRING)
    }
}
