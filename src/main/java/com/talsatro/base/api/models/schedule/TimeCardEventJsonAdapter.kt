/*
 * Reads and writes TimeCardEvent JSON with Moshi, keeping one delegate adapter per field type and
 * matching keys by their position in a fixed options list. Reading fills local nullable slots as
 * keys arrive in any order, then builds the event, failing if a required key was missing or held
 * null. Writing emits all seven keys in declaration order, including nulls for end and
 * timecard_submission.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TimeCardEventJsonAdapter(moshi: Moshi) :
  JsonAdapter<TimeCardEvent>() {

  /**
   * Order matters: selectName returns the index of the matched name in this list, and the when
   * branches in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "driver", "entry_type", "start", "end", "elapsed", "timecard_submission")

  /**
   * Shared by both id and driver, though it is named for id.
   */
  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "id")

  private val entryTypeAdapter: JsonAdapter<EntryType> =
    moshi.adapter(EntryType::class.java, emptySet(), "type")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "end")

  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, emptySet(), "elapsed")

  /**
   * javaObjectType gives the boxed Long, so a JSON null can be read as a Kotlin null instead of a
   * primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "timecardSubmission")

  override fun fromJson(reader: JsonReader): TimeCardEvent {
    var id: Long? = null
    var driverId: Long? = null
    var type: EntryType? = null
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    var elapsed: Double? = null
    var timecardSubmission: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields throw at once when their key holds JSON null, rather than waiting for
        // the final check.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> driverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driver",
          reader)
        2 -> type = entryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
          "entry_type", reader)
        3 -> start = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
          "start", reader)
        // end and timecardSubmission accept null and simply stay null if their key is absent;
        // there are no defaults or mask here.
        4 -> end = nullableOffsetDateTimeAdapter.fromJson(reader)
        5 -> elapsed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elapsed", "elapsed",
          reader)
        6 -> timecardSubmission = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared ends here with a missing-property error naming both the
    // Kotlin name and the JSON name.
    return TimeCardEvent(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      driverId = driverId ?: throw Util.missingProperty("driverId", "driver", reader),
      type = type ?: throw Util.missingProperty("type", "entry_type", reader),
      start = start ?: throw Util.missingProperty("start", "start", reader),
      end = end,
      elapsed = elapsed ?: throw Util.missingProperty("elapsed", "elapsed", reader),
      timecardSubmission = timecardSubmission
    )
  }

  /**
   * A null event is refused, so writing null needs a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: TimeCardEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("driver")
    longAdapter.toJson(writer, value_.driverId)
    writer.name("entry_type")
    entryTypeAdapter.toJson(writer, value_.type)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.end)
    writer.name("elapsed")
    doubleAdapter.toJson(writer, value_.elapsed)
    writer.name("timecard_submission")
    nullableLongAdapter.toJson(writer, value_.timecardSubmission)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TimeCardEvent").append(')')
  }
}
