package app.search

import app.ui.UiUtils
import com.cyroren.pz.databinding.SearchFragmentBinding
import kotlin.coroutines.Continuation

/**
 * The field's actions: kind 0 (the keyboard's search key) saves and searches the typed query,
 * kind 1 (the clear button) empties the field.
 */
internal class SearchActionCoroutine(
    private val binding: SearchFragmentBinding,
    private val fragment: SearchFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.activity?.let { UiUtils.hideKeyboard(it) }
                // The saved query is the field's text, not the emitted action.
                fragment.saveQuery(binding.queryInput.text?.toString().orEmpty())
            }
            else -> binding.queryInput.text?.clear()
        }
    }
}
