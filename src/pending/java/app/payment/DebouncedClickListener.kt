/*
 * Click listener that shows the card payment more view, secondary for mode 0 and primary
 * otherwise, ignoring clicks closer than 400 ms. The LongRef is shared by reference, so listeners
 * built with one ref debounce each other.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(private val lastClickTime: Ref.LongRef, private val viewModel: CardPaymentConfig, private val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // elapsedRealtime is monotonic, so wall-clock changes cannot upset the gap; last
                // 1000 and now 1300 gives 300, under 400, so the click is dropped.
                val currentTime = SystemClock.elapsedRealtime()
                // Ignore clicks that come within 400 ms of the previous one
                if (currentTime - lastClickTime.element < 400L) {
                    return
                }
                lastClickTime.element = SystemClock.elapsedRealtime()
                (viewModel.viewModel() as CardPaymentViewModel).showMoreView(CardBindingState.secondary)
            }
            else -> {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime.element < 400L) {
                    return
                }
                lastClickTime.element = SystemClock.elapsedRealtime()
                (viewModel.viewModel() as CardPaymentViewModel).showMoreView(CardBindingState.primary)
            }
        }
    }

}
