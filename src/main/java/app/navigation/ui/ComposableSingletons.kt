/*
 * Holds three composable content lambdas: two draw nothing and one draws a close icon. Only the
 * close button lambda is kept in a field. Each lambda skips its group when the change flags show
 * nothing changed and the composer allows skipping.
 */
package app.navigation.ui

import C0.Icon
import E0.closeIcon
import K0.Composer
import S0.ComposableLambdaImpl

object ComposableSingletons {
    @JvmField
    val closeButtonContent: ComposableLambdaImpl

    init {
        // Only the close button instance is kept.
        ComposableLambdaImpl(703830509, false, EmptyContentLambda)
        // The result is discarded; only the wrapper built on the next line is stored.
        ComposableLambdaImpl(577818808, false, EmptyContentLambdaTwo)
        closeButtonContent = ComposableLambdaImpl(1253082787, false, CloseButtonLambda)
    }
}

object EmptyContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and skipping is allowed, so the group is skipped. Otherwise nothing is
        // emitted either.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}

object EmptyContentLambdaTwo :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        }
    }
}

object CloseButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The icon is drawn only when the change flags or the composer rule out skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // "Close" is passed as the icon's content description for accessibility.
            Icon(
                closeIcon(),
                "Close",
                null,
                0L,
                composer,
                48,
                12,
            )
        }
    }
}
