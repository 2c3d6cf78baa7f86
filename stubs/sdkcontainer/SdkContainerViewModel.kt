package sdkcontainer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the Carrot quest support chat SDK's container view model (the model behind
 * io.jaldafen.android.presentation.container.SdkContainerActivity; see app/lifecycle/AppContainer.kt).
 * The stand-in SDK opens no chat screen, so its state never moves from null.
 */
class SdkContainerViewModel : ViewModel() {
    val state: StateFlow<Any?> = MutableStateFlow(null)
}
