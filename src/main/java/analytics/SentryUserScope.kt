/*
 * Runs as a Sentry scope callback. It sets the scope's user to one whose id is the driver id, and
 * tags the customer and user ids as text.
 */
package analytics

import com.talsatro.base.api.models.User
import io.sentry.IScope
import io.sentry.ScopeCallback

class SentryUserScope(
    private val customerId: Int,
    private val driverId: Long,
    val user: User
) : ScopeCallback {
    override fun run(scope: IScope) {
        val userObj = io.sentry.protocol.User().apply {
            id = driverId.toString()
        }
        scope.user = userObj
        scope.setTag("customer", customerId.toString())
        scope.setTag("user", user.userId.toString())
    }
}
