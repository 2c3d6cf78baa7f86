/*
 * Wraps a JSONObject of player options whose string form is its JSON text. DEFAULT comes from
 * PlatformTypeAdapter.
 */
package app.player

import app.common.PlatformTypeAdapter
import org.json.JSONObject

class PlayerOptions(
    @JvmField val playerOptions: JSONObject,
) {
    override fun toString(): String =
        playerOptions.toString()

    companion object {
        @JvmField
        val DEFAULT = PlayerOptions(PlatformTypeAdapter(22).value as JSONObject)
    }
}
