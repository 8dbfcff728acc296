/*
 * Adapts a view-model method to a no-argument callback chosen by kind. Kind 0 opens the admin
 * drawer, and any other kind runs the login warning path. invoke casts the receiver, so the
 * receiver must match the kind.
 */
package managermap

import app.admin.AdminViewModel
import app.drawer.OpenDrawerCoroutine
import app.login.LoginViewModel
import app.ui2.AppHelpers
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound `() -> Unit` reference:
 *
 *   kind = 1: LoginViewModel::warningPressed
 *   else:     AdminViewModel::openDrawer
 */
internal class DrawerOrWarningAction(
    private val kind: Int,
    receiver: Any, // AdminViewModel or LoginViewModel
) : FunctionReferenceImpl(
    0,
    receiver,
    if (kind == 1) LoginViewModel::class.java else AdminViewModel::class.java,
    if (kind == 1) "warningPressed" else "openDrawer",
    if (kind == 1) "warningPressed()V" else "openDrawer()V",
    0,
),
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // The drawer is opened by launching OpenDrawerCoroutine with this view model through
            // launchMain, not by a direct call.
            0 -> (receiver as AdminViewModel).apply { launchMain(OpenDrawerCoroutine(this, null)) }
            else ->
                (receiver as LoginViewModel).apply {
                    // The warning press acts only while the session is inactive. It then opens the
                    // store page for the app's own package, read from the analytics context.
                    if (!sessionService.isActive.value) {
                        val ctx = analytics.context
                        AppHelpers.openPlayStore(ctx, ctx.packageName)
                    }
                }
        }
    }
}
