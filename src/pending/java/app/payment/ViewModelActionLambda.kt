/*
 * No-argument callback whose kind selects the action. Kind 0 launches AuthBlock in v's
 * viewModelScope without waiting for it, and any other kind calls v.callback directly.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import app.auth.AuthBlock
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class lambda(val v: TabFragmentB, val kind : Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                v.viewModelScope.launch(block = AuthBlock(v, null, 5))
            }
            else -> {
                v.callback.invoke()
            }
        }
    }
}
