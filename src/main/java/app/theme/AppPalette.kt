/*
 * Holds five palette colors, each initialized from the one declared above it, so all resolve to
 * Color.default and the declaration order must stay.
 */
package app.theme

import app.text.FontProviderBase
import colors.Color

class AppPalette : FontProviderBase() {
    @JvmField
    val primary: Color = Color.default

    @JvmField
    val secondary: Color = primary
    @JvmField
    val tertiary: Color = secondary

    @JvmField
    val background: Color = tertiary
    @JvmField
    val surface: Color = background
}
