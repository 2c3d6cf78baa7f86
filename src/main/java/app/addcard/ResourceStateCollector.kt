package app.addcard

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.UiUtils.Companion.showErrorDialogWithCallback
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

// Index 0 renders the card request state, any other index only consumes the value.
class ResourceStateCollector(
        private val index: Int,
        private val fragment: AddCardFragment
) : FlowCollector<Any?> {

    /**
     * Every value must be a Resource, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                value as Resource<*>
                // isInvisible keeps both buttons' layout space while loading, so the progress bar
                // replaces them without shifting the layout.
                value.isLoading.run {
                    fragment.binding.addCardButton.isInvisible = this
                    fragment.binding.newCardButton.isInvisible = this
                    fragment.binding.progressBar.isVisible = this
                }
                when (value.status) {
                    Resource.Status.LOADING -> {
                        // do nothing
                    }
                    Resource.Status.SUCCESS -> fragment.showCardBound()
                    // An ERROR carrying a null error shows no dialog.
                    Resource.Status.ERROR -> value.error?.let {
                        showErrorDialogWithCallback(it, fragment.requireContext())
                    }
                }
            }
            else -> {
                value as Resource<*>
            }
        }
    }
}
