/*
 * Stand-in for Huawei Location Kit's network-location client (R8 renamed it into package nlp;
 * HMS is not served here). No location cache is ever available.
 */
package nlp

open class NlpClient {
    open val cacheAvailable: Boolean
        get() = false

    companion object {
        /** The kit's request switch (app.checkout.SwitchRunnable kind 26); no request runs here. */
        @JvmStatic
        fun setActive(client: NlpClient, active: Boolean) {
        }
    }
}
