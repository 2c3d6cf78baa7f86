package theme

import android.content.Context

/**
 * The chat SDK's tile palette (app.async.ConversationViewModel builds it from the app colour, hex
 * without "#", and paints the container's header with its main colour). No file shows a
 * derivation of further colours, so the main colour is the app colour itself, as
 * app.palette.ColorUtils resolves it.
 */
class ThemeColors(val mainColor: String) {
    companion object {
        @JvmStatic
        fun generate(context: Context, appColor: String): ThemeColors = ThemeColors(app.palette.ColorUtils.resolveHex(context, appColor))
    }
}
