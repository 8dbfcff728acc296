/*
 * Holds two reusable composable lambdas: a back icon with a "Back" content description, and an
 * upper-cased OK label in the theme's button text color.
 */
package app.mydrive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R.string

val backIconContent: @Composable () -> Unit = {
    Icon(BackIcon.imageVector(), "Back")
}

/**
 * The RowScope receiver lets this lambda be passed straight into a button's content slot.
 */
val textButtonContent: @Composable RowScope.() -> Unit = {
    val upperCaseString =
        stringResource(string.ok).uppercase()
    Text(
        text = upperCaseString,
        color = ColorLocal.colors.current.buttonText
    )
}
