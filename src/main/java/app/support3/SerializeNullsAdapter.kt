/*
 * Wraps a Moshi adapter so that a null value is written even when the writer skips nulls. Reading
 * is passed straight to the delegate.
 */
package app.support3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SerializeNullsAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        when {
            value == null -> {
                val serializeNulls = writer.serializeNulls
                // The flag is forced on only for this value and restored in finally, so later
                // fields keep the caller's setting even if the delegate throws.
                writer.serializeNulls = true
                try {
                    delegate.toJson(writer, value)
                } finally {
                    writer.serializeNulls = serializeNulls
                }
            }

            else -> {
                delegate.toJson(writer, value)
            }
        }

    }

    override fun toString(): String {
        return "$delegate.serializeNulls()"
    }

}
