/*
 * Shared base for screen view models: it resolves Context, coroutine dispatchers, app config and
 * the analytics tracker from Koin lazily, so nothing is looked up until first used. It exposes
 * one-shot event flows and LiveData or Compose state for the screen to observe;
 * BaseActivity.handleFinishFlow collects finishChannel, sets any result intent and finishes. The
 * launch helpers run work in viewModelScope, so the work is cancelled when the view model is
 * cleared.
 */
package com.talsatro.ui

import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.utils.extensions.createEventFlow
import com.talsatro.base.utils.extensions.createStickyEventFlow
import app.resources.Counter
import app.resources.LaunchScreenInfo
import app.ui.compose2.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.analytics.service.ClientSink
import app.events.ActivityEvent
import app.events.ConsumedEvent
import app.network.ConnectionManager
import app.network.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timecard.TimeCardViewModel
import timecard.toggleDriveTime
import timecard.toggleShift

open class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Each dependency is fetched from Koin only on the first read of its getter below, then cached
     * by lazy for the life of the view model.
     */
    private val contextLazy = lazy<Context> {
        get()
    }
    private val dispatchersLazy = lazy<CoroutineConfig> {
        get()
    }
    private val clientSinkLazy = lazy<ClientSink> {
        get()
    }
    private val appConfigLazy = lazy<AppConfig> {
        get()
    }
    private val messageBusLazy = lazy<CompositeAnalyticsTracker> {
        get()
    }

    val messageBus: CompositeAnalyticsTracker
        get() = messageBusLazy.value
    val appConfig: AppConfig
        get() = appConfigLazy.value
    val context: Context
        get() = contextLazy.value
    protected val dispatchers: CoroutineConfig
        get() = dispatchersLazy.value

    /**
     * MutableLiveData keeps its last value and hands it to every new observer, for example after a
     * rotation.
     */
    val messageLiveData = MutableLiveData<Pair<Boolean, String?>>()

    val userFeedbackEvent = SingleLiveEvent<UserFeedback>()

    // collect finishChannel in activity
    val finishChannel = createEventFlow<FinishActivityData>()

    /**
     * With no replay and two extra buffer slots, emitting never suspends; when two Counters are
     * already waiting, a third one drops the oldest.
     */
    private val eventQueue = MutableSharedFlow<Counter>(0, 2, BufferOverflow.DROP_OLDEST)

    // Activities to start, collected by handleActivityLaunchForResult under their request code
    val popChannel = createEventFlow<LaunchScreenInfo>()

    val actionChannel = createEventFlow<Unit>()

    // Activity launches, carried out by handleActivityLaunch
    val eventFlow = MutableStateFlow<ActivityEvent>(ConsumedEvent)

    val hideChannel = createStickyEventFlow<(() -> Unit)?>()

    val progressState = mutableStateOf<DialogBuilder?>(null)
    // Message for the screen's snackbar
    val snackbarMessage = mutableStateOf<String?>(null)

    // The app's connection, for screens that show the network status
    val networkStatus: Flow<ConnectionState>
        get() = get<ConnectionManager>().connectionState
    val errorState = mutableStateOf<UserFeedback?>(null)

    /**
     * The lazy wrapper looks up viewModelScope only when a subclass first reads lazyScope.value.
     */
    protected val lazyScope = lazy { viewModelScope }

    fun getStringRes(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    /**
     * formatArgs are spread into Context.getString, so a resource "%1$d left" with 3 gives "3
     * left".
     */
    protected fun getStringFormatted(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    // wrap job in viewModelScope
    // if performing a UI task, launchMain
    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(dispatchers.ioDispatcher) {
        // Runs on the injected IO dispatcher, and the returned Job is cancelled along with
        // viewModelScope.
        block()
    }
    /**
     * Uses Dispatchers.Main directly, not the injected CoroutineConfig.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main) {
        block()
    }

    /**
     * Works only when this instance is a TimeCardViewModel, because the cast below throws
     * ClassCastException for any other subclass. Value 1 toggles the shift and 2 toggles drive
     * time, both on the IO dispatcher; 3 calls startBreak(15L), 4 calls startBreak(30L), and any
     * other value does nothing.
     */
    fun handleEvent(event: Counter) {
        timber.log.Timber.v("Received Event:$event")
        val timeCardViewModel = this as TimeCardViewModel
        when (event.value) {
            1 -> timeCardViewModel.launchIo { timeCardViewModel.toggleShift() }
            2 -> timeCardViewModel.launchIo { timeCardViewModel.toggleDriveTime() }
            3 -> timeCardViewModel.startBreak(15L)
            4 -> timeCardViewModel.startBreak(30L)
        }
    }

    /**
     * A null intent finishes the activity without setting a result.
     */
    data class FinishActivityData(val intentWithExtras: Intent? = null)

    data class PopFragmentData(
        val bundle: Bundle? = null,
        val requestKey: String? = null,
        val description: String? = null
    )

    /**
     * actionLabel and action are both optional, so a plain message needs neither.
     */
    data class UserFeedback(
        val message: String,
        val error: Boolean = false,
        val actionLabel: String? = null,
        val action: (() -> Unit)? = null
    )
}
