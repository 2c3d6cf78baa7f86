/*
 * Stand-in for the Carrot quest chat SDK's result callback (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt): the interface the SDK hands a call's result to.
 */
package callbacks

fun interface ResultCallback<T> {
    fun onResult(result: T)
}
