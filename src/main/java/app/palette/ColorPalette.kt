/*
 * Holds original and contrast accent colors as strings, together with a theme mode.
 */
package app.palette

import app.lifecycle.ThemeMode

data class ColorPalette(
    val originalAccentColor: String,
    val contrastAccentColor: String,
    val theme: ThemeMode,
)
