/*
 * Handles a long press on the map. Outside edit mode it shows a progress message, reverse-geocodes
 * the pressed point on the IO dispatcher, hides the message and starts a new annotation there.
 */
package ui.maps.annotations

import kotlinx.coroutines.withContext
import app.map.state.GeoLatLng
import app.map.state.reverseGeocode
import resources.R

class LongPressCoroutine (
                           private val viewModel: AnnotationsViewModel,
                         private val info: GeoLatLng
) {

    suspend operator fun invoke()  {
        if (viewModel.stateHolder.isEditing.value) {
            return
        } else {
            withContext(viewModel.coroutineConfig.ioDispatcher) {
                // postValue allows posting from this IO thread.
                viewModel.messageLiveData.postValue(true to viewModel.getStringRes(resId = R.string.edit_stop_reverse_geo_progress))
                info.reverseGeocode(viewModel.context)
                viewModel.messageLiveData.postValue(false to null)
                viewModel.stateHolder.createNewAnnotation(info, viewModel.eventBus)
            }
        }
    }
}
