/*
 * A Moshi factory that handles only types whose qualifiers include SerializeNull. It removes that
 * annotation, asks Moshi for the next adapter using the remaining qualifiers, and wraps the result
 * in SerializeNullsAdapter.
 */
package app.support3

import com.talsatro.base.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

class NullSerializingFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    require(SerializeNull::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
      "${SerializeNull::class.java} is not a JsonQualifier."
    }

    // With no annotations, or none of type SerializeNull, the factory returns null so that Moshi
    // tries its other factories.
    val nextAnnotations: Set<Annotation>? = when {
      !annotations.isNotEmpty() -> null

      else -> {
        val nullGate = annotations.find { it.annotationClass.java == SerializeNull::class.java }

        when {
          nullGate != null -> {
            // The marker is removed from a copy, so the received set is left as it was.
            val result = LinkedHashSet(annotations).apply { remove(nullGate) }
            Collections.unmodifiableSet(result)
          }

          else -> null
        }
      }
    }

    return when {
      nextAnnotations == null -> null
      else -> SerializeNullsAdapter(moshi.nextAdapter<Any?>(this, type, nextAnnotations))
    }
  }
}
