/*
 * Runs one of five fragment actions picked by label: closing the keyboard, starting speech
 * recognition, flipping the availability or today filter, or opening the sort dialog. The create
 * method copies the action with the same fragment and label onto a new completion, and invoke runs
 * that copy's body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.logFilterChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sorting.SortSelectionAction

// Suspend actions of CheckOrderFragment; label selects which one runs.
class FragmentActionContinuation(
    private val fragment: CheckOrderFragment,
    completion: Continuation<Any?>?,
    private val label: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FragmentActionContinuation(fragment, completion as Continuation<Any?>, label)

    /**
     * The incoming value is handed to create but the body never reads it.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FragmentActionContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> UiUtils.closeKeyboard(fragment.requireActivity())
            // If no activity can handle the speech intent, a short toast reports the error so the
            // exception does not escape.
            1 -> try {
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU")

                fragment.activityLauncher.launch(intent)
            } catch (e1: ActivityNotFoundException) {
                Toast.makeText(
                    fragment.activity,
                    R.string.error_cant_run_speech_service,
                    Toast.LENGTH_SHORT,
                ).show()
            }

            2 -> {
                val handle = fragment.viewModel.savedStateHandle
                val hasAllItems = handle.get<Boolean>("has_all_items")
                // A missing key counts as false, so the first toggle stores true; after that, true
                // becomes false.
                handle["has_all_items"] = !(hasAllItems ?: false)
                // The value is read back after writing, so the logged string matches what the
                // handle now holds.
                val updated = fragment.viewModel.savedStateHandle.get<Boolean>("has_all_items")
                logFilterChanged("by_availability", if (updated ?: false) "true" else "false")
            }

            // Same toggle-and-log steps as label 2, applied to the is_today key.
            3 -> {
                val handle = fragment.viewModel.savedStateHandle
                val isToday = handle.get<Boolean>("is_today")
                handle["is_today"] = !(isToday ?: false)
                val updated = fragment.viewModel.savedStateHandle.get<Boolean>("is_today")
                logFilterChanged("is_today", if (updated ?: false) "true" else "false")
            }

            else -> {
                val value = fragment.viewModel.sortState.value
                val dialog = OrderCheckSortDialog()
                dialog.arguments = bundleOf("current" to value)
                // Dialog selections go to a SortSelectionAction with selector 4 and are collected
                // in the view lifecycle scope, so collection stops when the fragment's view is
                // destroyed.
                @Suppress("UNCHECKED_CAST")
                dialog.sortEventsFlow
                    .onEach(SortSelectionAction(fragment, null, 4) as suspend (Any?) -> Unit)
                    .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                dialog.show(fragment.childFragmentManager, "OrderCheckSortDialog")
            }
        }
        // No branch suspends, so every label finishes synchronously with Unit.
        return Unit
    }
}
