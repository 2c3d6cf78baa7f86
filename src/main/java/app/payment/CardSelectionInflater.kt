/*
 * Function reference that lets SpayRvItemCardSelectionBinding.inflate be passed where a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected. The arity, owner, name and JVM
 * signature given to FunctionReferenceImpl describe that inflate method for reflection, while
 * invoke simply forwards to it.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl

class CardSelectionInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater, ViewGroup?, Boolean) -> Any? {
        companion object {
            /**
             * One shared instance, visible to Java as a static field.
             */
            @JvmField
            val inflateRef = CardSelectionInflater(3,
                SpayRvItemCardSelectionBinding::class.java
            , "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lspay/sdk/databinding/SpayRvItemCardSelectionBinding;"
            , 0)
        }
        override fun invoke(

            p0: LayoutInflater,
            p1: ViewGroup?,
            p2: Boolean
        ): SpayRvItemCardSelectionBinding? {
            // p2 is the attach-to-parent flag and is passed through unchanged.
            return SpayRvItemCardSelectionBinding.inflate(p0, p1, p2)
        }
}
