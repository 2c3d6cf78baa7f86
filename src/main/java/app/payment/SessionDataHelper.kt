/*
 * The SPay SDK's holder of its local session id, which its screens show under "Сессия:" so that a
 * failed payment can be traced. No file sets one, so there is none (empty).
 */
package app.payment

object SessionDataHelper {
    @JvmStatic
    fun getId(): String = ""
}
