/*
 * A Runnable that delivers one player event, chosen by eventType, when it runs. With 0, every
 * listener gets onReady with the player instance, and with 1, every listener gets onError. Any
 * other value calls the player's init listener with the player itself.
 */
package player.events

class PlayerEventDispatcher(
    val playerWrapper: PlayerWrapper,
    val eventType: Int
) : Runnable {
    override fun run() {
        when (eventType) {
            0 -> {
                val player = playerWrapper.player
                for (listener in player.listeners) {
                    listener.onReady(player.instance)
                }
            }
            1 -> {
                val player = playerWrapper.player
                for (listener in player.listeners) {
                    listener.onError(player.instance)
                }
            }
            else -> playerWrapper.player.youTubePlayerInitListener(playerWrapper.player)
        }
    }
}
