/*
 * Renders a dialog's address content inside Compose. It reads the position and the
 * reverse-geocoded address from the builder's extras and draws RecipientAddress only when both are
 * present; otherwise it logs and draws nothing.
 */
package app.mydrive

import androidx.compose.runtime.Composer
import app.logging.Logger2
import app.map.state.GeoLatLng
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogComposablesKt
import com.talsatro.base.api.models.ReverseGeoAddress

class AddItemDialogLambda(
    private val builder: DialogBuilder
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, i: Int) {
        // Lets the composer skip this group when the change flags and composer state allow it.
        if ((i and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val reverseGeoAddress = builder.getExtra().get("reverseGeoAddress") as? ReverseGeoAddress
            val geoLatLng = builder.getExtra().get("position") as? GeoLatLng
            // A wrong type in either extra counts as missing, because of the safe casts.
            if (geoLatLng != null && reverseGeoAddress != null) {
                DialogComposablesKt.RecipientAddress(geoLatLng, reverseGeoAddress, composer, ReverseGeoAddress.`$stable` shl 3)
            } else {
                Logger2.log("Missing position or reverseGeoAddress for AddItemDialogContent")
            }
        }
    }
}
