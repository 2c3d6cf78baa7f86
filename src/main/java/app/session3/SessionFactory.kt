/*
 * A zero-argument function object that returns a new OrderItemDialog on every call.
 */
package app.session3

import app.injection.OrderItemDialog
import kotlin.jvm.internal.Lambda

object SessionFactory : Lambda<OrderItemDialog>(0), Function0<OrderItemDialog> {
    override fun invoke(): OrderItemDialog {
        return OrderItemDialog()
    }
}
