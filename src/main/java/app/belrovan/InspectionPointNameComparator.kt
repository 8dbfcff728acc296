/*
 * Orders customer inspection points by their nested inspection point name using compareValues,
 * which sorts a null name before any non-null one.
 */
package app.belrovan

import com.talsatro.base.api.models.dvir.CustomerInspectionPoint

internal class InspectionPointNameComparator : Comparator<CustomerInspectionPoint> {
    override fun compare(o1: CustomerInspectionPoint, o2: CustomerInspectionPoint): Int {
        return compareValues(o1.inspectionPoint.inspectionPointName, o2.inspectionPoint.inspectionPointName)
    }
}
