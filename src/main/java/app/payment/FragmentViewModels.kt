package app.payment

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import spay.sdk.RedirectActivity

/**
 * Creates a screen's view model once its host activity has the view-model factory: the base
 * fragment calls it when it was created before the factory was set. It checks again each frame
 * for as long as the fragment's lifecycle scope runs.
 */
internal suspend fun <VM : BaseViewModel> fragmentCreateViewModel(fragment: BaseBindingFragment2<VM, *>) {
    val activity = fragment.requireActivity() as RedirectActivity
    while (true) {
        val factory = try {
            activity.viewModelFactory
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (factory != null) {
            fragment.viewModel = ViewModelProvider(fragment, factory)[fragment.getViewModelClass()]
            fragment.viewModel.dispatch(DeleteStatement.ON_CREATE)
            return
        }
        delay(16L)
    }
}
