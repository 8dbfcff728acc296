package app.map2

import app.map.marker.MarkerInfo
import androidx.navigation.NavOptionsBuilder

class IndexedLambda(
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * Index 0 works as a clickable filter over MarkerInfo. Any other index gives the
     * navigation options of the drawer's My Drive entry and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> {
                val marker = p1 as MarkerInfo
                return marker.isClickable
            }


            else -> {
                myDriveNavOptions(p1 as NavOptionsBuilder)

                return Unit
            }
        }
    }
}
