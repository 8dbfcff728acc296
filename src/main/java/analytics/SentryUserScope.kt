package analytics

import com.talsatro.base.api.models.User
import io.sentry.S_2
import io.sentry.l1_2
import io.sentry.protocol.E_2

class SentryUserScope(
    private val customerId: Int,
    private val driverId: Long,
    val user: User
) : l1_2 {
    /**
     * Driver id becomes the scope user; customer and user ids are stored as strings, e.g. customer
     * 7 as "7".
     */
    override fun e(scope: S_2) {
        val userObj = E_2().apply {
            s = driverId.toString()
        }
        scope.o(userObj)
        scope.s("customer", customerId.toString())
        scope.s("user", user.userId.toString())
    }
}
