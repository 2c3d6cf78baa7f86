/*
 * Turns each save or delete Resource into UI. LOADING is ignored, SUCCESS shows a message dialog
 * whose flow later drives navigation back, and ERROR shows an error dialog. The mode fixed at
 * construction selects the branch, and each value must be a Resource or the cast throws.
 */
package app.reminder

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Reports the result of saving or deleting a reminder; the shown message flow triggers the follow-up action.
class ReminderResultObserver(
    private val fragment: ReminderEditFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            MODE_SAVE -> {
                val resource = value as Resource<*>
                resource.isLoading
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        UiUtils.showMessageDialog(
                            context = fragment.requireContext(),
                            message = if (fragment.arguments?.getInt("arg_mode") == 0) {
                                fragment.getString(R.string.message_reminder_add_success)
                            } else {
                                fragment.getString(R.string.message_reminder_edit_success)
                            }
                        ).onEach {
                            // Navigation waits until the dialog flow emits. The collection is
                            // bound to the view lifecycle, so it is dropped if the view is
                            // destroyed first. An added reminder also closes the item search
                            // and reloads the list (their "reminder_edit_request_key" listeners).
                            if (fragment.arguments?.getInt("arg_mode") == 0) fragment.setFragmentResult("reminder_edit_request_key", bundleOf())
                            fragment.navigateBack()
                        }.launchIn(this@ReminderResultObserver.fragment.viewLifecycleOwner.lifecycleScope)
                    }

                    // Unlike success, an error does not navigate back, so the edit screen stays
                    // open.
                    Resource.Status.ERROR -> {
                        UiUtils.showErrorDialog(
                            fragment.requireContext(),
                            resource.error!!
                        )
                    }
                }
            }

            else -> {
                val resource = value as Resource<*>
                resource.isLoading
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        UiUtils.showMessageDialog(
                            context = fragment.requireContext(),
                            message = fragment.getString(R.string.message_reminder_deleted)
                        ).onEach {
                            // A successful deletion always navigates back once the dialog flow
                            // emits. No fragment result is set here, unlike the add branch of
                            // save.
                            fragment.navigateBack()
                        }.launchIn(this@ReminderResultObserver.fragment.viewLifecycleOwner.lifecycleScope)
                    }

                    Resource.Status.ERROR -> {
                        UiUtils.showErrorDialog(
                            fragment.requireContext(),
                            resource.error!!
                        )
                    }
                }
            }
        }
    }

    /**
     * The two collectors pass these values. emit treats every value other than MODE_SAVE as
     * delete.
     */
    companion object {
        const val MODE_SAVE = 0
        const val MODE_DELETE = 1
    }
}
