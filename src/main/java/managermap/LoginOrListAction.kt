/*
 * Wraps one of three view-model actions as a no-argument callback, with its reference metadata
 * held by FunctionReferenceImpl. The kind picks the action in invoke. One constructor fixes kind 1
 * and takes metadata from the caller, while the other derives metadata for the admin and login
 * cases. Each branch casts the receiver, so the receiver must fit the kind.
 */
package managermap

import app.admin.AdminViewModel
import app.admin.RouteActions
import app.login.LoginViewModel
import app.login.PerformLoginContinuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound `() -> Unit` reference:
 *
 *   kind = 0: AdminViewModel::onListPressed
 *   kind = 1: RouteActions.onRetry (reference details given by the caller)
 *   kind = 2: LoginViewModel::performLogin
 */
internal class LoginOrListAction private constructor(
    private val kind: Int,
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {

    /**
     * Used for the retry reference: kind is fixed to 1, so the receiver must be a RouteActions.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int,
    ) : this(1, arity, receiver, owner, name, signature, flags)

    /**
     * Kind 2 gets the performLogin metadata, and every other kind is described as onListPressed.
     */
    constructor(
        kind: Int,
        receiver: Any, // AdminViewModel or LoginViewModel
    ) : this(
        kind,
        0,
        receiver,
        if (kind == 2) LoginViewModel::class.java else AdminViewModel::class.java,
        if (kind == 2) "performLogin" else "onListPressed",
        if (kind == 2) "performLogin()V" else "onListPressed()V",
        0,
    )

    override fun invoke() {
        when (kind) {
            0 -> (receiver as AdminViewModel).onListPressed()
            1 -> (receiver as RouteActions).onRetry()
            else ->
                (receiver as LoginViewModel).apply {
                    // Loading is set before the login coroutine is launched, so the UI shows it
                    // even before the IO work begins.
                    setLoading(true)
                    launchIo(PerformLoginContinuation(this, null))
                }
        }
    }
}
