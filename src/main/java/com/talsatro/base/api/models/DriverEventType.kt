/*
 * Names the kinds of driver event that DriverEventLog records; the DAO stores each one as text
 * produced by GenericAdapterB.
 */
package com.talsatro.base.api.models

public enum class DriverEventType {
  LOGGED_IN,
  MANAGER_LOGGED_IN,
  ENTERED_TERMINAL,
  STOP_COMPLETED,
  COMPLETED_FIRST_STOP,
  COMPLETED_LATEST_STOP,
  BEGAN_TRAINING,
  BEGAN_PRE_DVIR,
  FINISHED_POST_DVIR,
  START_SHIFT_TIME_MANUAL,
  STOP_SHIFT_TIME_MANUAL,
  START_SHIFT_TIME_AUTO,
  STOP_SHIFT_TIME_AUTO,
  START_BREAK,
  LOGOUT,
}
