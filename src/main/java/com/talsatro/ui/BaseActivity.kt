package com.talsatro.ui

import analytics.CompositeAnalyticsTracker
import analytics.ScreenView
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsatro.base.config.AppConfig
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import app.ui2.describeIntent

/**
 * Subclasses get orientation locking in onCreate and a screen-view event on every resume.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Resolved from Koin on first access, not when the activity is constructed.
     */
    private val appConfigLazy: Lazy<AppConfig> = lazy {
        get()
    }

    val messageBusLazy: Lazy<CompositeAnalyticsTracker> = lazy {
        get()
    }

    private val orientationEnabled = true

    // can be overridden to return false to allow an activity
    // to be rotated even in phone mode
    open fun shouldAdjustOrientation() = orientationEnabled

    // name of the screen for analytics; null tracks nothing
    open val setupName: String? = null

    open fun getScreenTag(): String? = setupName

    // finishes the activity for each finish event, passing back its intent as the result
    fun BaseViewModel.handleFinishFlow() {
        val flow = finishChannel
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the activity is below STARTED and resumes
            // it afterwards.
            flow.flowWithLifecycle(lifecycle).collect { data ->
                data.intentWithExtras?.let { intent ->
                    setResult(Activity.RESULT_OK, intent)
                    val description = intent.describeIntent()
                    timber.log.Timber.d(description)
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (shouldAdjustOrientation()) {
            val currentOrientation = resources.configuration.orientation
            // Tablets are locked to landscape and phones to portrait, unless
            // shouldAdjustOrientation returns false.
            val orientation = if (appConfigLazy.value.isTablet) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // currentOrientation is a Configuration constant, not an ActivityInfo one: the request
            // is compared instead, so a phone already in portrait is locked too.
            if (requestedOrientation != orientation) {
                this.requestedOrientation = orientation
            }
        }
    }

    /**
     * Final, so subclasses cannot drop screen tracking; they opt in by returning a tag from
     * getScreenTag.
     */
    final override fun onResume() {
        super.onResume()

        // A null tag tracks nothing. A non-null tag is tracked on every resume, including returns
        // from other screens.
        getScreenTag()?.let { messageBusLazy.value.logScreen(ScreenView(it, this, null)) }
    }
}
