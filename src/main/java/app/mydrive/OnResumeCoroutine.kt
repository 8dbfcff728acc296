/*
 * On resume, loads preferences in the calling context first. Then, on the main thread, it copies
 * the title from the state and sets the offset of the location button.
 */
package app.mydrive

import app.api2.CoroutineExt

class OnResumeCoroutine(
    private val viewModel: MyDriveViewModel
) {
    suspend fun run() {
        viewModel.loadPreferences()
        CoroutineExt.runOnMain { OnResumeUpdateCoroutine(viewModel).run() }
    }

    private class OnResumeUpdateCoroutine(
        private val viewModel: MyDriveViewModel
    ) {
        suspend fun run() {
            viewModel.getTitleState().setValue(viewModel.getState().getTitle())
            // When the banner is shown, the offset is the banner dimension in pixels, truncated to
            // an Int; otherwise it is 0.
            val rawOffset = if (viewModel.getState().isBannerShown()) {
                viewModel.getContext().getResources().getDimension(R.dimen.my_location_button_with_banner_offset).toInt()
            } else {
                0
            }
            val offset = Integer(rawOffset)
            viewModel.getLocationLazy().getOffsetState().setValue(offset)
        }
    }
}
