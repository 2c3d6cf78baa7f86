package sdkcontainer

import androidx.lifecycle.ViewModel
import events.EventBusHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat SDK's container view model (the model behind
 * io.jaldafen.android.presentation.container.SdkContainerActivity): its state is the SDK's chat
 * user state (events.EventBusHolder), null until the SDK has a user. The container waits for it
 * to be set (ResumableTask case 4) before it hands its waiting text to the chat page.
 */
class SdkContainerViewModel : ViewModel() {
    val state: StateFlow<Any?> = EventBusHolder.userState
}
