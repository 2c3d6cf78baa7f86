/*
 * Stand-ins for Guava's two memoizing supplier wrappers (R8 names k9.k_2, k9.l_2; Guava keeps them
 * private to Suppliers, so the tree's copy of Suppliers.memoize in app.chat.util.MessageUtils can't
 * reach them): k_2 (serializable) and l_2 ask their delegate once, on the first get, and keep the
 * value.
 */
package k9

import com.google.common.base.Supplier
import java.io.Serializable

class k_2<T>(private val delegate: Supplier<T>) : Supplier<T>, Serializable {
    private val value by lazy { delegate.get() }

    override fun get(): T = value
}

class l_2<T>(private val delegate: Supplier<T>) : Supplier<T> {
    private val value by lazy { delegate.get() }

    override fun get(): T = value
}
