package app.compose

import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

// Click action for a stop; variant 0 passes the stop, any other variant opens its notes details
class StopActionLambda(
    val target: Function<*>,
    val display: StopDisplay,
    val variant: Int,
) : () -> Unit {
    /**
     * The casts assume target matches variant: a one-argument function for 0, two arguments
     * otherwise. A mismatch throws ClassCastException at invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> (target as (StopDisplay) -> Unit).invoke(display)
            else -> (target as (Any?, ManifestColumn) -> Unit).invoke(display.id, ManifestColumn.NOTES)
        }
    }
}
