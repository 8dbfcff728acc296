/*
 * AppTheme picks a light or dark GCColors set from the configuration's night mode, builds a
 * montserrat-based typography, caps the font scale, and provides all three to its content through
 * MaterialTheme and composition locals. currentTheme reads the colors back and works only inside
 * AppTheme, because LocalAppTheme has no usable default. Colors and typography are rebuilt on
 * every composition of AppTheme, while the capped Density is remembered.
 */
package app.ui.compose2

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import app.R
import androidx.compose.material.MaterialTheme

/**
 * This local has no fallback, so reading it outside AppTheme throws IllegalStateException from
 * error(). Because it is static, providing a new value recomposes everything beneath the provider,
 * not only its readers.
 */
val LocalAppTheme = staticCompositionLocalOf<GCColors> { error("No theme provided") }

/** The typography that AppTheme builds, for content that reads it beside LocalAppTheme. */
val LocalAppTypography = staticCompositionLocalOf { Typography() }

/**
 * Only Normal and Bold faces are registered, and those are the only weights the typography below
 * asks for; it is the default family for every style.
 */
val montserratFontFamily = FontFamily(
    listOf(
        Font(R.font.montserrat_regular_ttf, FontWeight.Normal),
        Font(R.font.montserrat_bold_ttf, FontWeight.Bold)
    )
)

/**
 * Throws when called from composition that is not nested in AppTheme.
 */
@Composable
fun currentTheme(): GCColors = LocalAppTheme.current

/**
 * darkTheme defaults to the configuration's night bit: uiMode is masked with UI_MODE_NIGHT_MASK
 * and compared to UI_MODE_NIGHT_YES, so both NIGHT_NO and an undefined mode give the light set.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // colorResource is composable, so both sets are resolved from resources again on every
    // recomposition; MaterialTheme later receives GCColors' value property.
    val colors = if (darkTheme) {
        GCColors(
            Colors(
                primary = colorResource(R.color.gc_light_purple),
                primaryVariant = colorResource(R.color.gc_purple),
                secondary = colorResource(R.color.teal_200),
                secondaryVariant = colorResource(R.color.teal_700),
                background = colorResource(R.color.gray_900),
                surface = colorResource(R.color.gray_800),
                error = colorResource(R.color.red_200),
                onPrimary = Color.White,
                onSecondary = Color.Black,
                onBackground = colorResource(R.color.gray_300),
                onSurface = Color.White,
                onError = Color.Black,
                isLight = false
            ),
            colorResource(R.color.gc_light_purple),
            Color.White,
            colorResource(R.color.gc_purple),
            colorResource(R.color.gray_950),
            colorResource(R.color.gray_700),
            colorResource(R.color.gray_950),
            colorResource(R.color.gray_400),
            colorResource(R.color.gray_850),
            colorResource(R.color.gray_600),
            colorResource(R.color.gc_light_purple),
            colorResource(R.color.gray_850),
            Color(0xFFA5D6A7),
            Color(0xFFFFC107),
            Color(0xFF64B5F6),
            Color(0xFF727A8A),
            Color(0xFF335B7D)
        )
    } else {
        // The light set passes eleven colors after Colors where the dark set passes sixteen, so
        // its last five come from GCColors' own declaration; when extending one branch, check the
        // other.
        GCColors(
            Colors(
                primary = colorResource(R.color.purple_500),
                primaryVariant = colorResource(R.color.purple_700),
                secondary = colorResource(R.color.teal_200),
                secondaryVariant = colorResource(R.color.teal_700),
                background = colorResource(R.color.gray_100),
                surface = Color.White,
                error = colorResource(R.color.error_red),
                onPrimary = Color.White,
                onSecondary = Color.Black,
                onBackground = Color.Black,
                onSurface = Color.Black,
                onError = Color.White,
                isLight = true
            ),
            Color.White,
            Color.Black,
            colorResource(R.color.gray_400),
            colorResource(R.color.gray_50),
            colorResource(R.color.gray_300),
            Color.White,
            colorResource(R.color.gray_600),
            colorResource(R.color.gray_500),
            colorResource(R.color.gray_400),
            colorResource(R.color.gc_xx_light_purple),
            colorResource(R.color.gray_300)
        )
    }

    // This is the density from the enclosing scope, before any capping happens here.
    val density = LocalDensity.current
    val maxFontScale = 1.3f

    // Font scale is capped at 1.3
    val scaledDensity = remember(density.density, density.fontScale) {
        // Only the font scale is clamped and screen density passes through: a system scale of 1.5
        // becomes 1.3, while 0.85 or 1.15 stay as they are. The remember keys cover both values,
        // so a settings change rebuilds the Density.
        val fontScale = density.fontScale
        Density(
            density = density.density,
            fontScale = if (fontScale > maxFontScale) maxFontScale else fontScale
        )
    }

    // Sizes come from dimension resources through textSizeResource. h1 to h5 and button are bold
    // and the rest are normal, and button adds 0.03em letter spacing.
    val typography = Typography(
        defaultFontFamily = montserratFontFamily,
        h1 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline1), fontWeight = FontWeight.Bold),
        h2 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline2), fontWeight = FontWeight.Bold),
        h3 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline3), fontWeight = FontWeight.Bold),
        h4 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline4), fontWeight = FontWeight.Bold),
        h5 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline5), fontWeight = FontWeight.Bold),
        h6 = TextStyle(fontSize = textSizeResource(R.dimen.text_headline6), fontWeight = FontWeight.Normal),
        subtitle1 = TextStyle(fontSize = textSizeResource(R.dimen.text_subtitle1), fontWeight = FontWeight.Normal),
        subtitle2 = TextStyle(fontSize = textSizeResource(R.dimen.text_subtitle2), fontWeight = FontWeight.Normal),
        body1 = TextStyle(fontSize = textSizeResource(R.dimen.text_body1), fontWeight = FontWeight.Normal),
        body2 = TextStyle(fontSize = textSizeResource(R.dimen.text_body2), fontWeight = FontWeight.Normal),
        button = TextStyle(
            fontSize = textSizeResource(R.dimen.text_button),
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.03.em
        ),
        caption = TextStyle(fontSize = textSizeResource(R.dimen.text_caption), fontWeight = FontWeight.Normal),
        overline = TextStyle(fontSize = textSizeResource(R.dimen.text_overline), fontWeight = FontWeight.Normal)
    )

    // The providers sit inside MaterialTheme, so only content sees the capped density and GCColors.
    // MaterialTheme itself still composes with the unscaled density.
    MaterialTheme(colors.value, typography) {
        // content is passed by name because it follows the vararg provider list.
        // LocalAppTypography gets the same Typography instance that MaterialTheme received, so the
        // two stay in step.
        CompositionLocalProvider(
            LocalDensity provides scaledDensity,
            LocalAppTheme provides colors,
            LocalAppTypography provides typography,
            content = content
        )
    }
}
