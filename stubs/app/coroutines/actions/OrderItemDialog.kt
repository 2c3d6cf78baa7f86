/*
 * Stand-in for Huawei Location Kit's task interface (R8 renamed it to
 * app.coroutines.actions.OrderItemDialog; HMS is not served here): a unit of work the kit runs.
 */
package app.coroutines.actions

interface OrderItemDialog {
    fun execute()
}
