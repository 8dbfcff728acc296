/*
 * Converts DriverTimeOffRequest to and from a JSON object, handing each field to a Moshi adapter
 * built once in the constructor. Reading matches keys through a precomputed options table and
 * skips unknown keys. A bitmask records whether driver_note appeared: if it did, the primary
 * constructor runs, and if not, a reflective synthetic constructor lets Kotlin apply the default
 * note. Writing always emits all three keys.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverTimeOffRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverTimeOffRequest>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 is driver, 1 is
   * driver_time_entries and 2 is driver_note.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driver",
      "driver_time_entries", "driver_note")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(),
      "driver")

  private val listOfTimeEntryAdapter: JsonAdapter<List<TimeEntry>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TimeEntry::class.java),
          emptySet(),
          "entries")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "driverNote")

  /**
   * Looked up lazily on the first read that lacks driver_note. Volatile publishes the cached value
   * to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DriverTimeOffRequest>? = null

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DriverTimeOffRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DriverTimeOffRequest {
    var driver: Long? = null
    var entries: List<TimeEntry>? = null
    var driverNote: String? = null
    // Starts with all bits set, and clearing bit 2 marks driverNote as read. For example, -1 and
    // ~4 gives -5, which equals (1 shl 2).inv().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          driver = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
              reader)
        }
        1 -> {
          entries = listOfTimeEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
              "driver_time_entries", reader)
        }
        2 -> {
          // An explicit JSON null is accepted and still counts as present, so the default is not
          // applied.
          driverNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when driver_note was read; a missing driver or entries list still throws
    // in either branch.
    return if (mask0 == (1 shl 2).inv()) {
      DriverTimeOffRequest(
    driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
    entries = entries ?: throw Util.missingProperty("entries", "driver_time_entries", reader),
    driverNote = driverNote
  )
} else {
      val localConstructor = constructorRef ?:
      DriverTimeOffRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Bit 2 still set in mask0 tells the synthetic constructor to use the default for
      // driverNote; the trailing null fills the marker parameter.
      localConstructor.newInstance(
    driver ?: throw Util.missingProperty("driver", "driver", reader),
    entries ?: throw Util.missingProperty("entries", "driver_time_entries", reader),
    driverNote,
    mask0,
    null
  )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DriverTimeOffRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driver")
    longAdapter.toJson(writer, value_.driver)
    writer.name("driver_time_entries")
    listOfTimeEntryAdapter.toJson(writer, value_.entries)
    writer.name("driver_note")
    nullableStringAdapter.toJson(writer, value_.driverNote)
    writer.endObject()
  }
}
