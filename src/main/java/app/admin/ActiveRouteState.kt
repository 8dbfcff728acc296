/*
 * Immutable snapshot of one active route for display: route and driver identity, vehicle, stop and
 * package progress, exception count, pace, ETA, online flags and last known location. Every field
 * has a default, so a bare constructor call gives a filled sample.
 */
package app.admin

import com.talsatro.base.api.models.DriverLastLocation
import app.ui.compose2.RouteProgressBarState

/**
 * Progress is held twice, as display text and as a fraction; the defaults pair "20/40" with 0.5
 * and "10/40" with 0.25, and nothing here keeps the two in step.
 */
data class ActiveRouteState(val routeId: Long = 1,
  val alriLioId: Long = 1,
  val routeName: String = "Route 1",
  val hasDriver: Boolean = true,
  val driverName: String = "Driver Name",
  val driverActive: Boolean = false,
  val driverId: Long? = null,
  val vehicleName: String? = "Truck 12",
  val stopsProgressText: String = "20/40",
  val stopsProgress: Float = 0.5f,
  val packagesProgressText: String = "10/40",
  val packagesProgress: Float = 0.25f,
  val exceptions: Int = 0,
  val routeProgressState: RouteProgressBarState = RouteProgressBarState(0.25f, 0.01f, 0.01f),
  val stopsPerHourText: String = "15 stops/h",
  val etaText: String? = null,
  val isOnline: Boolean = false,
  val vedrActive: Boolean? = null,
  val driverLastLocation: DriverLastLocation? = null,
  val initials: String = "",
  // The driver's user, whom a conversation with the driver is with (driverId is the driver's own id).
  val driverUserId: Long? = null)
