package app.ui.compose2

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The app's colours on top of the Material ones, provided by AppTheme through LocalAppTheme.
 * AppTheme passes them by position; the light theme leaves the last five at these defaults.
 */
class GCColors(
    val value: Colors,
    val fabBackground: Color,
    val fabContent: Color,
    val fabDisabledContent: Color,
    val secondarySurface: Color,
    val divider: Color,
    val surface: Color,
    val onSurfaceVariant: Color,
    val selectedDayBackground: Color,
    val onBackgroundDisabled: Color,
    val highlight: Color,
    val selection: Color,
    val success: Color = Color(0xFF4CAF50),
    val warning: Color = Color(0xFFFFA000),
    val accent: Color = Color(0xFF1E88E5),
    val neutral: Color = Color(0xFF727A8A),
    val logoBackground: Color = Color(0xFF335B7D),
    val badgeColor: Color = Color(0xFFB00020),
    val badgeTextColor: Color = Color.White
) {
    /** Titles are drawn in the text colour of the surface they sit on. */
    val titleText: Color get() = value.onSurface

    /** The Material colours the theme is built on. */
    val materialColors: Colors get() = value

    /** The tint of a card's leading icon. */
    val icon: Color get() = neutral

    /** The manifest table's header row. */
    val tableHeader: Color get() = secondarySurface

    /** A table row while it is dragged to a new place. */
    val draggedRowBackground: Color get() = highlight

    /** A separator line's colour, the theme's divider; the manifest also marks its moved rows with it (ManifestRowModifier). */
    val separator: Color get() = divider

    /** A selected row's background: the primary-tinted highlight. */
    val onSurfacePrimarySelection: Color get() = highlight

    /** The Material palette the theme is built on, for the colours read from it by role. */
    val palette: Colors get() = value
}

/** The background of a row that can be selected and is not: the surface's text colour, faint. */
val Colors.onSurfaceSelection: Color get() = onSurface.copy(alpha = 0.08f)
