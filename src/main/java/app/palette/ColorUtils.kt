package app.palette

import android.content.Context

/**
 * The chat SDK's colour resolver (app.chat.presenter.ChatPresenterJob resolves the app colour the
 * connect answer gives): a colour as hex without "#", as the presenter parses it with "#" in front.
 * No file shows a derivation of the colour, so the resolved colour is the app colour itself.
 */
object ColorUtils {
    @JvmStatic
    fun resolveHex(context: Context?, colorKey: String): String = colorKey.removePrefix("#")
}
