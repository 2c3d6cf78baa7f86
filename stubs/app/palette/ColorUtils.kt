package app.palette

import android.content.Context

/**
 * Stand-in for the Carrot quest support chat SDK's colour resolver (see app/lifecycle/AppContainer.kt
 * and theme/ThemeColors.kt): the SDK's derivation is not in the tree, so the colour is the app
 * colour itself (hex without "#").
 */
object ColorUtils {
    @JvmStatic
    fun resolveHex(context: Context?, colorKey: String): String = colorKey
}
