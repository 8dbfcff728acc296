/*
 * Shows the consent notice as Compose content inside AppTheme. It closes itself through a
 * ConsentFinishAction, which reads viewModelLazy before calling finish.
 */
package com.talsatro.android.ui.here

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.talsatro.ui.BaseActivity
import app.ui.compose2.AppTheme
import consent.ConsentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentNoticeActivity : BaseActivity() {

    private val screenName = "HereConsentNotice"
    override fun getScreenTag(): String = screenName

    /**
     * Public so that ConsentFinishAction can resolve the view model from outside the activity
     * before the screen closes.
     */
    val viewModelLazy = viewModel<ConsentViewModel>()

    @Composable
    fun showNotice(onFinish: () -> Unit) {
        AppTheme(false) {
            ConsentNoticeContent(onFinish)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            showNotice(ConsentFinishAction(this))
        }
    }
}
