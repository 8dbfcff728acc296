/*
 * Converts UserNotification to and from JSON with Moshi, using one field adapter per type, each
 * obtained once from the Moshi instance. Reading matches each key against a precomputed options
 * table, whose position picks the field, and skips unknown keys. It builds the object only after
 * the closing brace and fails for a required field that is absent or explicitly null. Writing
 * emits the seven names in a fixed order.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.time.OffsetDateTime

public class UserNotificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserNotification>() {
  /**
   * Each name's index here is its branch number in fromJson's when, so reordering or inserting a
   * name means shifting those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dt", "user", "message", "url", "event", "seen")

  /**
   * One Long adapter serves both id and user. The last argument only names the field for error
   * messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "dt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This is the same String type as stringAdapter but is used where null is allowed. For message,
   * fromJson checks null itself instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val notificationEventAdapter: JsonAdapter<NotificationEvent> =
      moshi.adapter(NotificationEvent::class.java, emptySet(), "event")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "seen")

  /**
   * The capacity of 38 equals the length of the appended text.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(UserNotification)")
  }

  /**
   * An explicit JSON null on a required field throws unexpectedNull at once, while a required
   * field never seen throws missingProperty after the object ends. A repeated key keeps its last
   * value. For example, {"id":1,"dt":…,"user":2,"message":"hi","event":{…},"extra":3} gives
   * url=null and seen=null, and extra is skipped.
   */
  public override fun fromJson(reader: JsonReader): UserNotification? {
    var id: Long? = null
    var dt: OffsetDateTime? = null
    var user: Long? = null
    var message: String? = null
    var url: String? = null
    var event: NotificationEvent? = null
    var seen: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          dt = offsetDateTimeAdapter.fromJson(reader)
          if (dt == null) {
            throw Util.unexpectedNull("dt", "dt", reader)
          }
        }
        2 -> {
          user = longAdapter.fromJson(reader)
          if (user == null) {
            throw Util.unexpectedNull("user", "user", reader)
          }
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        // url and seen accept JSON null or absence as null, with no check.
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> {
          event = notificationEventAdapter.fromJson(reader)
          if (event == null) {
            throw Util.unexpectedNull("event", "event", reader)
          }
        }
        6 -> seen = nullableOffsetDateTimeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The required locals are checked here because the loop rejects only explicit nulls, not keys
    // that never appeared.
    return UserNotification(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        dt = dt ?: throw Util.missingProperty("dt", "dt", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        url = url,
        event = event ?: throw Util.missingProperty("event", "event", reader),
        seen = seen
    )
  }

  /**
   * A null value is rejected here, whereas wrapping the adapter with nullSafe() would write JSON
   * null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: UserNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("dt")
    offsetDateTimeAdapter.toJson(writer, value_.dt)
    writer.name("user")
    longAdapter.toJson(writer, value_.user)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    // A null url or seen goes to its nullable adapter. Whether the name then appears with null
    // depends on the writer's serializeNulls setting.
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("event")
    notificationEventAdapter.toJson(writer, value_.event)
    writer.name("seen")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.seen)
    writer.endObject()
  }
}
