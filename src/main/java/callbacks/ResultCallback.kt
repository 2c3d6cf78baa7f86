/*
 * The chat SDK's result callback: the interface the SDK hands a call's result to.
 */
package callbacks

fun interface ResultCallback<T> {
    fun onResult(result: T)
}
