package com.talsatro.android.ui.here

/**
 * Callback passed as the notice's onFinish; it holds the activity it closes.
 */
class ConsentFinishAction(private val activity: ConsentNoticeActivity): () -> Unit {
    override fun invoke() {
        // Resolves the view model before the screen is closed.
        activity.viewModelLazy.value
        activity.finish()
    }
}
