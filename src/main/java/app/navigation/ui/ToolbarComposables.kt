/*
 * Supplies a toolbar's title text and back icon as composable lambdas, each wrapped in a
 * ComposableLambdaImpl with a fixed key. The title lambda draws a string resource in the consumed
 * title style with emphasized weight. The back lambda draws a back-arrow icon labeled "Back". Both
 * skip their group when nothing changed and the composer allows skipping.
 */
package app.navigation.ui

import C0.BasicText
import C0.Icon
import C0.LocalTextStyle
import C0.MaterialTheme
import E0.backArrowIcon
import G1.TextStyle
import I6.stringResource
import K0.Composer
import K1.FontWeight
import S0.ComposableLambdaImpl

/**
 * Toolbar title text and back icon content lambdas.
 */
object ToolbarComposables {
    // Text composable
    @JvmField
    val titleContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1190507500,
            false,
            ToolbarTitleLambda,
        )

    /**
     * Wraps the back-arrow lambda under its own fixed key, distinct from the title's key.
     */
    @JvmField
    val backButtonContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            418386998,
            false,
            ToolbarBackLambda,
        )
}

object ToolbarTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        // Skipping keeps the text emitted on the previous composition.
        if ((changed and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Only the text and style carry real values; the remaining BasicText arguments are
            // zeros, nulls or false.
            BasicText(
                stringResource(2131886902, p1),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyle.copyWith(
                    (p1.consume(LocalTextStyle) as MaterialTheme).titleStyle,
                    0L, 0L, FontWeight.Emphasis, null, null, 0L, 0L, null, null, 16777211,
                ),
                p1,
                0,
                0,
                65534,
            )
        }
    }
}

object ToolbarBackLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        // Skips the group when nothing changed and skipping is allowed.
        if ((changed and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // "Back" is the content description given to accessibility services.
            Icon(
                backArrowIcon(),
                "Back",
                null,
                0L,
                p1,
                48,
                12,
            )
        }
    }
}
