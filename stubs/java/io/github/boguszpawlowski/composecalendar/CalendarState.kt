// Stand-in for the compose-calendar library (io.github.boguszpawlowski.composecalendar is not served
// by Maven Central): only the members the app calls, written from its callers.
package io.github.boguszpawlowski.composecalendar

import io.github.boguszpawlowski.composecalendar.header.MonthState

/**
 * The month shown by a [Calendar] and its day selection.
 */
class CalendarState<T>(val monthState: MonthState, val selectionState: T)
