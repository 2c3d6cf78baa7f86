/*
 * Handles the two buttons of the retry-without-BNPL screen: buttonType 0 means the top button, and
 * any other value means the bottom one.
 */
package app.payment

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tasks.ViewModelTask

internal final class TouchButtonClickListener(private val host: RetryWithoutBnplFragment, private val buttonType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch first logs a touch analytics event for the status view. The top button then
        // launches a view model task, and the bottom one sends a BNPL result on the view model's
        // channel.
        when (buttonType) {
            0 -> {
                val vm1 = host.viewModel as BaseViewModel
                vm1.analytics.logEvent(AnalyticEvent(EventName.TOUCH_TOP_BUTTON, ScreenId.STATUS_VIEW, EventCategory.TOUCH))
                vm1.viewModelScope.launch(block = ViewModelTask(vm1, null, 14))
            }
            else -> {
                val vm2 = host.viewModel as BaseViewModel
                vm2.analytics.logEvent(AnalyticEvent(EventName.TOUCH_BOTTOM_BUTTON, ScreenId.STATUS_VIEW, EventCategory.TOUCH))
                (vm2.channel as ResultChannel).send(ConversationRowKt(BnplDefaultSink.INSTANCE, false))
            }
        }
    }
}
