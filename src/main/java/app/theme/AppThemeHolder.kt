/*
 * Exposes one shared AppPalette, created when the object is first used.
 */
package app.theme

object AppThemeHolder {
    @JvmField
    val instance: AppPalette = AppPalette()
}
