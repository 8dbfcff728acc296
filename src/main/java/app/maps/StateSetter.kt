/*
 * Stores the given GoogleMap in shared state; the body never suspends.
 */
package app.maps

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.GoogleMap

suspend fun stateSetter(mapState: MutableState<GoogleMap?>, mapController: GoogleMap) {
        mapState.value = (mapController)
    }
