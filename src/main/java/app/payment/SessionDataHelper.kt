/*
 * The SPay SDK's holder of its local session id: the SDK's payment session sets it, and its
 * screens show it under "Сессия:" so that a failed payment can be traced. Until a session sets
 * one, there is none (empty).
 */
package app.payment

object SessionDataHelper {
    private var localId: String = ""

    @JvmStatic
    fun getId(): String = localId

    /** The payment session keeps its local id here. */
    @JvmStatic
    fun setId(id: String) {
        localId = id
    }
}
