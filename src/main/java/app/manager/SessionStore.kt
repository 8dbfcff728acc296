package app.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talsatro.base.config.CoroutineConfig
import java.time.OffsetDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Observes the process lifecycle (added by BaseApplication) and reports when the app comes to the
 * foreground or goes to the background.
 */
class SessionStore(private val config: CoroutineConfig) : LifecycleEventObserver {

    enum class SessionState {
        FOREGROUNDED,
        BACKGROUNDED
    }

    val boundsChannel = Channel<SessionState>(Channel.BUFFERED)

    var sessionStart: OffsetDateTime? = null
    var sessionEnd: OffsetDateTime? = null

    /**
     * The latest state is replayed to each new collector.
     */
    val status: SharedFlow<SessionState> =
        boundsChannel.receiveAsFlow().shareIn(config.applicationScope, SharingStarted.Eagerly, 1)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        config.applicationScope.launch { StateChangeJob(event, this@SessionStore).invokeSuspend() }
    }
}
