package app.search

import androidx.compose.runtime.DispatchingFunction0
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.injection.ResumableTask
import app.items.viewmodel.ItemsFragment
import app.ui.UiUtils
import com.cyroren.pz.valueobject.CategorySuggestion
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Suggestion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The search screen's subscriptions, made each time the view reaches [state] and dropped when it
 * falls below: the sections' clicks and the view model's lists.
 */
internal class ViewLifecycleCoroutine(
    private val fragment: SearchFragment,
    private val state: Lifecycle.State,
    continuation: Continuation<*>?,
    private val owner: Fragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewLifecycleOwner.repeatOnLifecycle(state) { subscribe(this) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun subscribe(scope: CoroutineScope) {
        val viewModel = fragment.sectionViewModel()

        // A tapped suggestion, popular or fast, becomes the query and is searched.
        merge(
            fragment.popularSection.clickEventsFlow,
            (fragment.emptyHeader as SuggestionSection).clickEventsFlow,
            (fragment.spacerItem as SuggestionSection).clickEventsFlow,
        ).onEach { suggestion ->
            val query = suggestion.name.orEmpty()
            viewModel.setQuery(query)
            fragment.activity?.let { UiUtils.hideKeyboard(it) }
            fragment.setQueryAndSubmit(query)
        }.launchIn(scope)

        // "Search in all items" saves and searches what the field holds.
        fragment.searchAllSection.queryClickFlow.onEach {
            fragment.activity?.let { UiUtils.hideKeyboard(it) }
            fragment.saveQuery(fragment.binding.queryInput.text?.toString().orEmpty())
        }.launchIn(scope)

        // A category opens the items of that category.
        (fragment.loadingItem as CategorySuggestionSection).clickFlow.onEach { category ->
            fragment.activity?.let { UiUtils.hideKeyboard(it) }
            fragment.navigate(ItemsFragment.newInstance(groupId = category.id, title = category.name))
        }.launchIn(scope)

        // The history header's clear button empties the search history.
        fragment.headerSection.clickEventsFlow.onEach {
            viewModel.viewModelScope.launch(block = ResumableTask(5, viewModel))
        }.launchIn(scope)

        // A failed load leaves each section as it was.
        viewModel.categorySuggestionsFlow.onEach { resource ->
            if (resource.isSucceed) fragment.popularSection.submitList(resource.data as List<Suggestion>?)
        }.launchIn(scope)

        // The server's categories for the typed query; none hide the category section.
        viewModel.categoriesFlow.onEach { resource ->
            if (resource.isSucceed) {
                val list = resource.data as List<CategorySuggestion>?
                (fragment.loadingItem as CategorySuggestionSection).setShown(!list.isNullOrEmpty(), false)
                (fragment.loadingItem as CategorySuggestionSection).submitList(list)
            }
        }.launchIn(scope)

        viewModel.fastItemsFlow.onEach { resource ->
            if (resource.isSucceed) {
                val list = resource.data as List<Suggestion>?
                (fragment.spacerItem as SuggestionSection).submitList(list)
            }
        }.launchIn(scope)

        viewModel.searchAllResultFlow.onEach { resource ->
            resource as Resource<*>
            if (resource.isSucceed) fragment.searchItemsSection().submitList(resource.data as List<Item>?)
        }.launchIn(scope)

        // The popular suggestions show while the list is empty or holds saved queries; "search
        // in all items" needs at least 3 characters.
        viewModel.suggestionsFlow.onEach { resource ->
            if (resource.isSucceed) {
                val list = resource.data
                fragment.popularSection.setShown(list.isNullOrEmpty() || list.any { it.fromHistory }, false)
                (fragment.emptyHeader as SuggestionSection).submitList(list) {
                    DispatchingFunction0(3, fragment, list).invoke()
                }
                val query = viewModel.queryState.value
                val showAll = query.length >= 3
                fragment.searchAllSection.item = if (showAll) query else null
                fragment.searchAllSection.setShown(showAll, false)
            }
        }.launchIn(scope)

        // Prices show on the fast items once the parameter allows them.
        viewModel.showPrices.onEach { visible ->
            val section = fragment.searchItemsSection()
            section.pricesVisible = visible
            section.notifyRangeChanged(0, section.items.size, null)
        }.launchIn(scope)
    }
}
