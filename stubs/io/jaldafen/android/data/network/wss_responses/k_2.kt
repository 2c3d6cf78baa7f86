package io.jaldafen.android.data.network.wss_responses

/**
 * Stand-in for the Carrot quest support chat SDK's realtime pop-up message (R8 name k_2; see
 * app/lifecycle/AppContainer.kt): its title a, call to action b, message blocks c_2 (each a list of
 * parts whose b is an image path), timeout d (seconds since the epoch) and id e. Title, call to
 * action and id are always there: the SDK stores them as a PopUpDbEntity row, whose columns are NOT NULL.
 */
class k_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c_2: List<Block>,
    @JvmField val d: Long,
    @JvmField val e: String,
) {
    class Block(@JvmField val a: List<Part>)

    class Part(@JvmField val b: String?)
}
