package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import java.time.OffsetDateTime

/**
 * One location fix (table GCLocationInfo), from the fused provider or from HERE. Speed is in
 * meters per second, bearing in degrees; the fix time is the key.
 */
@Entity(tableName = "GCLocationInfo")
data class GeofenceResult(
    @ColumnInfo(name = "lat") @JvmField val latitude: Double,
    @ColumnInfo(name = "lon") @JvmField val longitude: Double,
    @ColumnInfo(name = "elevation") @JvmField val altitude: Double? = null,
    @JvmField val bearing: Float? = null,
    @JvmField val accuracy: Float? = null,
    @JvmField val speed: Float? = null,
    @PrimaryKey @ColumnInfo(name = "time") @JvmField val timestamp: OffsetDateTime,
) {
    val latLng: LatLng
        get() = LatLng(latitude, longitude)
}
