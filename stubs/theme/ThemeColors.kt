package theme

import android.content.Context

/**
 * Stand-in for the Carrot quest support chat SDK's tile palette (see app/lifecycle/AppContainer.kt),
 * which derives the chat's colours from the app colour. The SDK's derivation is not in the tree, so
 * the main colour is the app colour itself (hex without "#").
 */
class ThemeColors(val mainColor: String) {
    companion object {
        @JvmStatic
        fun generate(context: Context, appColor: String): ThemeColors = ThemeColors(appColor)
    }
}
