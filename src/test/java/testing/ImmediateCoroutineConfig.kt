package testing

import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A CoroutineConfig that runs every launch at once on the calling thread. */
fun immediateCoroutineConfig(): CoroutineConfig = object : CoroutineConfig {
    override val job = SupervisorJob()
    override val applicationScope = CoroutineScope(job + Dispatchers.Unconfined)
    override val ioDispatcher = Dispatchers.Unconfined
    override val compDispatcher = Dispatchers.Unconfined
}
