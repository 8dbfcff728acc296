/*
 * Base for list items that carry one Long value, fixed by each subclass.
 */
package app.notifications2

abstract class TimestampedItem(
    val timestampMillis: Long)
