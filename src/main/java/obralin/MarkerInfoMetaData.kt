/*
 * Wraps a MarkerInfo as HERE SDK custom metadata so a map marker can carry it; equality and hash
 * follow the wrapped info.
 */
package obralin

import app.map.marker.MarkerInfo

import com.here.sdk.core.CustomMetadataValue

class MarkerInfoMetaData(val markerInfo: MarkerInfo) : CustomMetadataValue {
    override fun getTag(): String {
        // The marker extensions use this same string as the metadata key.
        return "MarkerInfo"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerInfoMetaData) return false

        if (markerInfo != other.markerInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return markerInfo.hashCode()
    }

    override fun toString(): String {
        return "MarkerInfoMetaData(markerInfo=$markerInfo)"
    }


}
