package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The logout dialog's button listener: [action] 0 is the close button, 1 the auth button. As the
 * SDK's other buttons do, a click within 400 ms of the last handled one is ignored.
 */
internal class LogoutClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: LogoutFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element < 400L) {
            return
        }
        lastClickTime.element = SystemClock.elapsedRealtime()
        fragment.viewModel.onEvent(if (action == 0) CardBindingState.secondary else CardBindingState.primary)
    }
}
