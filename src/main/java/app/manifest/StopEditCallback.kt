package app.manifest

import com.talsatro.base.api.models.Stop

/** Opens the editor of a stop that the manifest screen's view model asks to edit. */
fun interface StopEditCallback {
    fun editStop(stop: Stop)
}
