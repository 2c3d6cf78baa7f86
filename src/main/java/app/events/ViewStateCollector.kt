/*
 * Applies collected resources to the description form. Kind 0 fills the email field from a client
 * resource. Any other kind treats the value as the save status: it toggles the progress bar and
 * the confirm button, then shows a thanks dialog or an error dialog. The values are cast
 * unchecked, so each kind must be paired with a flow of the matching element type.
 */
package app.events

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Resource.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewStateCollector(
    private val fragment: ItemAddDescriptionFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<Client>
                fragment.viewBinding.email.setText(resource.data?.email)
            }

            else -> {
                val resource = value as Resource<Unit>
                val f = fragment
                val isLoading = resource.isLoading

                // Progress and confirm are shown one at a time, so the confirm button is hidden
                // while a save is loading.
                f.viewBinding.progress.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
                f.viewBinding.confirm.visibility =
                    if (isLoading) View.GONE else View.VISIBLE

                when (resource.status) {
                    Status.LOADING -> { /* keep progressbar running */
                    }

                    // Each dialog emission navigates back. The collection is launched in the
                    // view's lifecycle scope, so it is cancelled together with the view.
                    Status.SUCCESS ->
                        UiUtils.showMessageDialog(
                            context = f.requireContext(),
                            message = f.getString(R.string.label_thanks_for_add_description)
                        ).onEach {
                            f.navigateBack()
                        }.launchIn(f.viewLifecycleOwner.lifecycleScope)

                    Status.ERROR -> {
                        // An error status that carries no throwable shows nothing.
                        resource.error?.let { throwable ->
                            UiUtils.showErrorDialogWithCallback(
                                error = throwable,
                                context = f.requireContext()
                            )
                        }
                    }
                }
            }
        }
    }
}
