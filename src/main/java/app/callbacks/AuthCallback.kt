package app.callbacks

/**
 * Result callback of the chat SDK calls: one of the two methods is called per call.
 */
interface AuthCallback {
    fun onSuccess(result: Any?)

    fun onFailure(e: Throwable)
}
