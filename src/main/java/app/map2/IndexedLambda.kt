package app.map2

import app.managers.MultiLambda
import app.map.marker.MarkerInfo
import f3.O_2

class IndexedLambda(
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * Index 0 works as a clickable filter over MarkerInfo. Any other index registers
     * MultiLambda(3) under "mydrive" and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> {
                val marker = p1 as MarkerInfo
                return marker.isClickable
            }


            else -> {
                val custom = p1 as O_2
                custom.a(
                    "mydrive",
                    MultiLambda(3)
                )

                return Unit
            }
        }
    }
}
