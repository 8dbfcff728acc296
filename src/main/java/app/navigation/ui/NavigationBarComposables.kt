/*
 * Supplies a navigation bar's title text and back icon as composable lambdas, each wrapped in a
 * ComposableLambdaImpl with a fixed key. The title lambda reads a string resource and draws it in
 * the title style taken from the composition, with emphasized weight. The back lambda draws a
 * back-arrow icon. Both lambdas skip their group when the change flags show nothing changed and
 * the composer allows skipping.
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
 * Title text and back icon content lambdas for the NavigationBar.
 */
object NavigationBarComposables {
    // Text composable
    @JvmField
    val titleContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1422031090,
            false,
            NavigationTitleLambda,
        )

    /**
     * Wraps the back-arrow lambda under its own fixed key, separate from the title's key.
     */
    @JvmField
    val backContent: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1264041708,
            false,
            NavigationBackLambda,
        )
}

object NavigationTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        // Skipping leaves the previously emitted text in place.
        if ((changed and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Only the text and the style are given real values; the other BasicText arguments are
            // passed as zeros, nulls or false.
            BasicText(
                stringResource(2131886939, p1),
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

object NavigationBackLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        changed: Int,
    ) {
        // Skips the group when nothing changed and skipping is allowed.
        if ((changed and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // "Back" is the icon's content description, read by accessibility services.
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
