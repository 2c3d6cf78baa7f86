package io.jaldafen.android.data.network.wss_responses

/**
 * The support chat SDK's realtime pop-up message (R8 name k_2), as the SDK stores it in a
 * PopUpDbEntity row (app.imaging.MathUtils.showPopUpMessage; the pending StateSideEffectCoroutine
 * builds the same row by name): its id a, body as JSON text b, body blocks c_2 (each a list of
 * parts whose b is an image path), expiration time d (seconds since the epoch) and background
 * colour e. The row's columns are NOT NULL, so a, b and e are never null.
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
