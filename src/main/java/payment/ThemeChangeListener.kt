/*
 * A listener whose one callback says the theme changed, passing no details.
 */
package payment

interface ThemeChangeListener {
    fun onThemeChanged()
}
