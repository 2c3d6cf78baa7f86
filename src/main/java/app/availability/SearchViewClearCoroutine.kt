/*
 * Suspending callback for the search field, whose mode comes only from which constructor is used.
 * Argument order (fragment, binding) gives scopeId 0, and (binding, fragment) gives scopeId 1. The
 * continuation argument and the value passed to invoke are both ignored.
 */
package app.availability

import app.binding2.FragmentSearchBinding
import app.ui.UiUtils

import kotlin.coroutines.Continuation

// scopeId 0 only hides the keyboard; scopeId 1 also clears the search text and focus.
class SearchViewClearCoroutine : suspend (Any?) -> Unit {
    val scopeId: Int
    val fragment: ItemAvailabilityFragment
    val binding: FragmentSearchBinding

    constructor(fragment: ItemAvailabilityFragment, binding: FragmentSearchBinding, continuation: Continuation<*>?) {
        scopeId = 0
        this.fragment = fragment
        this.binding = binding
    }

    override suspend fun invoke(value: Any?) = if(scopeId == 0){
    UiUtils.hideKeyboardFrom(fragment.requireActivity(), binding.searchView)} else {
        // The text is cleared before the keyboard is hidden. clearFocus runs last, so the field
        // ends both empty and unfocused.
        binding.searchView.setText("")
        UiUtils.hideKeyboardFrom(fragment.requireActivity(), binding.searchView)
        binding.searchView.clearFocus()}

    constructor(binding: FragmentSearchBinding, fragment: ItemAvailabilityFragment, continuation: Continuation<*>?) {
        scopeId = 1
        this.binding = binding
        this.fragment = fragment
    }
}
