/*
 * Holds the chat screens' colours. Some are fixed, some are picked per theme by an isDark flag
 * that callers pass in, the bubble text colours are picked by whether the message is the user's
 * own, and the helpers pick black or white by luminance. Nothing here reads the system theme
 * itself, so each caller decides which branch is used.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Colours of the support chat screens, for the light and the dark theme.
 */
object ChatColors {

    val errorColor = Color(0xFFE53935)

    val hintColor = Color(0xFF9E9E9E)

    val metaTextColor = Color(0xFF8C8C8C)

    val poweredByTextColor = Color(0xFF9E9E9E)

    val secondaryTextOnAccent = Color(0xB3FFFFFF)

    fun accentColor(isDark: Boolean): Color = if (isDark) Color(0xFF4C8DFF) else Color(0xFF1E6FFF)

    fun backgroundColor(isDark: Boolean): Color = if (isDark) Color(0xFF1C1C1E) else Color.White

    fun bubbleColor(isDark: Boolean): Color = if (isDark) Color(0xFF3A3A3C) else Color(0xFFF1F2F4)

    fun cardBackground(isDark: Boolean): Color = if (isDark) Color(0xFF2C2C2E) else Color.White

    fun dividerColor(isDark: Boolean): Color = if (isDark) Color(0xFF3A3A3C) else Color(0xFFE6E6E6)

    fun pillColor(isDark: Boolean): Color = if (isDark) Color(0xFF3A3A3C) else Color(0xFFE6E6E6)

    fun primaryColor(isDark: Boolean): Color = if (isDark) Color.White else Color.Black

    fun secondaryColor(isDark: Boolean): Color = if (isDark) Color(0xFFB3B3B3) else Color(0xFF737373)

    fun secondaryTextColor(isDark: Boolean): Color = if (isDark) Color(0xFFB3B3B3) else Color(0xFF737373)

    fun textColor(isDark: Boolean): Color = if (isDark) Color.White else Color.Black

    fun thanksBackground(isDark: Boolean): Color = if (isDark) Color(0xFF2E3B2F) else Color(0xFFE8F5E9)

    fun thanksTextColor(isDark: Boolean): Color = if (isDark) Color(0xFFA5D6A7) else Color(0xFF2E7D32)

    fun trayColor(isDark: Boolean): Color = if (isDark) Color(0xFF2C2C2E) else Color(0xFFF7F7F7)

    /**
     * isOwn picks the text colour for the sender's own bubble rather than for the theme, so these
     * two give the same result in light and dark mode.
     */
    fun primaryText(isOwn: Boolean): Color = if (isOwn) Color.White else Color.Black

    fun secondaryText(isOwn: Boolean): Color = if (isOwn) Color(0xB3FFFFFF) else Color(0xFF737373)

    /**
     * Black on light colours, white on dark ones.
     */
    fun contrastColor(color: Color): Color = if (color.luminance() > 0.5f) Color.Black else Color.White

    /**
     * Uses contrastColor's threshold: luminance above 0.5 gives black, so white (1.0) gets black
     * text and a colour at exactly 0.5 gets white.
     */
    fun onBubble(color: Color): Color = contrastColor(color)

    /**
     * accentContent and contentColor both delegate to contrastColor, so they always agree for the
     * same accent.
     */
    fun accentContent(accent: Color): Color = contrastColor(accent)

    fun contentColor(accent: Color): Color = contrastColor(accent)

    /**
     * Returns the accent unchanged; unlike the helpers above, no contrast rule is applied.
     */
    fun iconTint(accent: Color): Color = accent

    /**
     * The Long is read as ARGB, so the alpha byte must be set; a value with no top byte gives a
     * fully transparent colour.
     */
    fun toColor(argb: Long): Color = Color(argb)
}
