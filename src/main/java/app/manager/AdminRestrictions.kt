/*
 * Reads the app's managed restrictions bundle from the system service on first access and checks
 * it for the policy-flags key.
 */
package app.manager

import android.content.Context
import android.content.RestrictionsManager

class AdminRestrictions(context: Context) {
    val restrictionsManager: RestrictionsManager =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    val adminRestrictions by lazy { restrictionsManager.applicationRestrictions }
    /**
     * A Lazy<Boolean>, not a Boolean: callers read .value, which triggers loading the bundle.
     */
    val policyFlags = lazy { adminRestrictions.containsKey(PolicyConstants.POLICY_FLAGS) }
}
