package app.text

import java.util.Locale

/** A latitude or longitude with six decimals (about 0.1 m), independent of the device locale. */
fun formatCoordinate(value: Double): String = String.format(Locale.US, "%.6f", value)
