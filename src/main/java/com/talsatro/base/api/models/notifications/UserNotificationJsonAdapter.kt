package com.talsatro.base.api.models.notifications

import Yb.D_2
import Yb.H_2
import Yb.r_2
import Yb.w_2
import java.time.OffsetDateTime

public class UserNotificationJsonAdapter(
  moshi: H_2,
) : r_2<UserNotification>() {
  /**
   * Each name's index here is its branch number in fromJson's when, so the two orders must change
   * together.
   */
  private val options: w_2.a_2 = w_2.a_2.a("id", "dt", "user", "message", "url", "event", "seen")

  private val longAdapter: r_2<Long> = moshi.b(Long::class.java,
      emptySet(), "id")

  private val offsetDateTimeAdapter: r_2<OffsetDateTime> = moshi.b(OffsetDateTime::class.java,
      emptySet(), "dt")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java,
      emptySet(), "url")

  private val notificationEventAdapter: r_2<NotificationEvent> =
      moshi.b(NotificationEvent::class.java, emptySet(), "event")

  private val nullableOffsetDateTimeAdapter: r_2<OffsetDateTime?> =
      moshi.b(OffsetDateTime::class.java, emptySet(), "seen")

  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(UserNotification)")
  }

  public override fun fromJson(reader: w_2): UserNotification? {
    var id: Long? = null
    var dt: OffsetDateTime? = null
    var user: Long? = null
    var message: String? = null
    var url: String? = null
    var event: NotificationEvent? = null
    var seen: OffsetDateTime? = null
    reader.Z0()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unknown keys map to -1 and are skipped.
      when (reader.x(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.A()
          reader.c0()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          // A key present with a null value is rejected here, while a missing key is rejected when
          // the object is built below.
          if (id == null) {
            throw ac.c_2.m("id", "id", reader)
          }
        }
        1 -> {
          dt = offsetDateTimeAdapter.fromJson(reader)
          if (dt == null) {
            throw ac.c_2.m("dt", "dt", reader)
          }
        }
        2 -> {
          user = longAdapter.fromJson(reader)
          if (user == null) {
            throw ac.c_2.m("user", "user", reader)
          }
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw ac.c_2.m("message", "message", reader)
          }
        }
        // url and seen accept both an explicit null and an absent key, ending up null either way.
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> {
          event = notificationEventAdapter.fromJson(reader)
          if (event == null) {
            throw ac.c_2.m("event", "event", reader)
          }
        }
        6 -> seen = nullableOffsetDateTimeAdapter.fromJson(reader)
      }
    }
    reader.C0()
    return UserNotification(
        id = id ?: throw ac.c_2.g("id", "id", reader),
        dt = dt ?: throw ac.c_2.g("dt", "dt", reader),
        user = user ?: throw ac.c_2.g("user", "user", reader),
        message = message ?: throw ac.c_2.g("message", "message", reader),
        url = url,
        event = event ?: throw ac.c_2.g("event", "event", reader),
        seen = seen
    )
  }

  public override fun toJson(writer: D_2, value_: UserNotification?) {
    // A null notification cannot be written directly. Otherwise all seven keys are always written,
    // including url and seen.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.w("id")
    longAdapter.toJson(writer, value_.id)
    writer.w("dt")
    offsetDateTimeAdapter.toJson(writer, value_.dt)
    writer.w("user")
    longAdapter.toJson(writer, value_.user)
    writer.w("message")
    stringAdapter.toJson(writer, value_.message)
    writer.w("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.w("event")
    notificationEventAdapter.toJson(writer, value_.event)
    writer.w("seen")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.seen)
    writer.u()
  }
}
