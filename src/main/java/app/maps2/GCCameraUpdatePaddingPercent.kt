/*
 * Per-side camera padding fractions; only left has a default, 0.05.
 */
package app.maps2

data class GCCameraUpdatePaddingPercent(val left: Double = 0.05, val right: Double, val top: Double, val bottom: Double) {

}
