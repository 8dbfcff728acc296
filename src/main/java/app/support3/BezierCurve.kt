/*
 * Holds four lateinit points of a cubic Bézier curve, which throw if read before they are set. The
 * companion evaluates one coordinate of such a curve.
 */
package app.support3

class BezierCurve {
    lateinit var startPoint: QueryEngine
    lateinit var controlPoint1: QueryEngine
    lateinit var controlPoint2: QueryEngine
    lateinit var endPoint: QueryEngine

    companion object {
        // Cubic Bézier value at t for the control values p0..p3.
        fun bezierValue(t: Float, p0: Float, p1: Float, p2: Float, p3: Float): Double {
            val tD = t.toDouble()
            val oneMinusT = 1.0 - tD
            // At t = 0.5 the weights are 1/8, 3/8, 3/8 and 1/8, so p0..p3 = 0, 1, 1, 0 gives 0.75.
            return p2 * 3.0 * oneMinusT * tD * tD +
                    (p1 * 3.0 * oneMinusT * oneMinusT * tD + p0 * oneMinusT * oneMinusT * oneMinusT) +
                    p3 * t * t * t
        }
    }
}
