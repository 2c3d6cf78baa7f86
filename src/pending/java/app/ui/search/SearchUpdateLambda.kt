/*
 * Runs one of six search-screen reactions chosen by an integer code, with the payload cast to
 * whatever that code expects. Code 0 ties the view model's total, clarifying-parameter and paging
 * flows to the fragment's views inside the given coroutine scope. Code 1 turns paging load states
 * into the empty, text, hidden or error look. Codes 2 to 5 answer taps on a clarifying hint, a
 * board, a banner, or a popup request.
 */
package app.ui.search

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.itemdetails.ItemDetailsFragment
import app.items.viewmodel.ItemsFragment
import app.search.ItemsSearchViewModel
import app.ui.UiUtils
import app.ui.handleDeeplink
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.api.base.ClarifyingHint
import com.cyroren.pz.valueobject.Banner
import com.cyroren.pz.valueobject.Board
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The value must match the type the chosen branch casts to, or the cast throws; an unknown type
 * does nothing.
 */
class SearchUpdateLambda(private val type: Int, private val value: Any?, private val fragment: SearchResultFragment) {
  fun invoke() {
    when(type) {
      0 -> {
        // Binds the view model's flows to the fragment's views
        val coroutineScope = (value as CoroutineScope)
        // The first step updates the total text; buffer(1) lets it run ahead of the analytics step
        // by one element.
        fragment.sectionViewModel.filteredItemsState.onEach { meta ->
          if(meta?.total != null) {
            fragment.viewBinding4.totalCountText.visibility = View.VISIBLE
            fragment.viewBinding4.totalCountText.text = buildText { builder ->
              fragment.appendTotalCount(builder, meta)
            }
          } else fragment.viewBinding4.totalCountText.visibility = View.GONE
        }.buffer(1).onEach { meta ->
          // Reports the search result to analytics
          if(meta?.total != null) {
            // The event name and description follow the total: a total of 0 gives
            // "search_show_result_empty" and "empty", while 12 gives
            // "search_show_result_not_empty" with quantity 12.
            val hasResults = ((meta.total ?: 0) > 0)
            // A non-null cast, so the query state must hold a String whenever a total arrives.
            val query = (fragment.sectionViewModel.queryState.value as String)
            val quantity = (meta.total ?: 0)
            val eventName = (if(hasResults) "search_show_result_not_empty" else "search_show_result_empty")
            val objectDesc = (if(hasResults) "not_empty" else "empty")
            val yandexParams = mapOf(Pair("Process", "search"), Pair("Action", "show"), Pair("Object", "result"), Pair("Object description", objectDesc), Pair("query", query), Pair("quantity", quantity))
            AnUtils.reportYandexEvent(eventName, yandexParams)
          }
        }.launchIn(coroutineScope)
        fragment.sectionViewModel.parametersState.onEach {
          // A null or empty parameter list leaves the clarifying list as it was; it is not hidden
          // here.
          if(it.isNullOrEmpty().not()) {
            (fragment.suggestionsAdapter.value as ClarifyingSection).showItems(it, null)
            fragment.viewBinding4.clarifyingList.visibility = View.VISIBLE
          }
        }.launchIn(coroutineScope)
        fragment.sectionViewModel.regionsState2.onEach {
          // Null data is submitted as an empty PagingData, which clears the list.
          fragment.pagingAdapterHolder.submitData(fragment.viewLifecycleOwner.lifecycle, it ?: PagingData.empty())
        }.launchIn(coroutineScope)
      }
      1 -> {
        val loadStates = (value as CombinedLoadStates)
        val binding = fragment.searchBinding
        // The state view fills the parent only while there is no items adapter and the paged list
        // is empty.
        binding.setFillParent(fragment.itemsAdapterHolder.adapter == null && fragment.pagingAdapterHolder.adapter.itemCount ==  0)
        when(val state = loadStates.refresh) {
          is LoadState.Loading -> binding.showEmpty()
          is LoadState.NotLoading -> {
            // Paging finished with no rows means an empty result; the filters bar then stays only
            // if a facet is checked or the price range was changed, so active filters can be
            // undone.
            if(loadStates.append.endOfPaginationReached && fragment.pagingAdapterHolder.adapter.itemCount == 0) {
              fragment.viewBinding4.filtersBar.root.visibility = if((fragment.sectionViewModel.filtersState.value as List<FilterFacet>?)?.any { it.hasChecked } == true || (fragment.sectionViewModel.pricesState.value as ItemsPrice?)?.hasChanges == true) View.VISIBLE else View.GONE
              binding.setFillParent(fragment.itemsAdapterHolder.adapter == null)
              binding.showText()
            } else {
              fragment.viewBinding4.filtersBar.root.visibility = View.VISIBLE
              binding.hide()
            }
          }
          is LoadState.Error -> {
            val error = state.error
            // An error whose parsed action is "change_city" opens a dialog handled by
            // CityChangeHandler; every other error is shown as inline text.
            if(UiUtils.parseApiError(error)?.action == "change_city") UiUtils.showErrorDialogWithCallback(error, fragment.requireContext(), CityChangeHandler(fragment)) else binding.showMessage(UiUtils.getErrorDescription(error, fragment.requireContext()))
          }
        }
      }
      2 -> {
        val hint = (value as ClarifyingHint)
        fragment.sectionViewModel.apply {
          val searchQuery = hint.searchQuery
          // Results are cleared only when the hint's query differs from the current one, and
          // before the new query is stored.
          queryFlow.value.run {
            if(this != searchQuery) clearSearchResults(null)
          }
          queryFlow.value = searchQuery
        }
        (fragment.itemsViewModel.value as ItemsSearchViewModel).query = hint.searchQuery
        fragment.viewBinding4.editText.setText(hint.searchQuery)
        fragment.viewBinding4.editText.setSelection(hint.searchQuery.length)
        fragment.applyQuery(hint.searchQuery)
        (fragment.suggestionsAdapter.value as ClarifyingSection).showItems(emptyList(), null)
        fragment.viewBinding4.clarifyingList.visibility = View.GONE
      }
      3 -> {
        val board = (value as Board)
        fragment.openScreen(ItemsFragment.newInstance(0L, null, null, null, null, board.name, board.filters?.toFilterFaset()))
      }
      4 -> {
        val banner = (value as Banner)
        // A non-empty deeplink wins over the item id; a banner with neither does nothing.
        if(banner.deeplink.isNullOrEmpty().not()) {
          UiUtils.handleDeeplink(fragment, banner.deeplink)
        } else if(banner.itemId != null) {
          fragment.openScreen(ItemDetailsFragment.newInstance(banner.itemId, null, "ItemsSearchList"))
        }
      }
      // An unchecked cast: the value must be a Pair whose first element is a String.
      5 -> UiUtils.showEridPopup(fragment.requireContext(), fragment.viewLifecycleOwner, (value as Pair<String, String?>))
    }
  }
}
