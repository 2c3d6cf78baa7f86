/*
 * Stand-in for the SPay SDK's holder of its local session id (the id its screens show under
 * "Сессия:" so that a failed payment can be traced). The id comes with the bank's payment session,
 * which can't be had here: no session is started, so there is none.
 */
package app.payment

object SessionDataHelper {
    @JvmStatic
    fun getId(): String = ""
}
