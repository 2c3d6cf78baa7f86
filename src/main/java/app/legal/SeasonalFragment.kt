/*
 * Shows a paged two-column grid of Seasonal entries below a DummyAdapter row and a full-width
 * status row, all joined in one ConcatAdapter. The view model's paging stream is fed into
 * SeasonalSection. The section's load states drive the status row, and its two click streams open
 * a detail screen or a popup. Every collector is bound to the view lifecycle, so each new view
 * starts fresh collectors and they end with that view.
 */
package app.legal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import app.filter.SeasonalDetailFragment
import app.home2.DummyAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.dpToPx
import app.ui.UiUtils.Companion.getErrorDescription
import app.ui.UiUtils.Companion.showEridPopup
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentSeasonalBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class SeasonalFragment : BaseFragment() {

	private val viewBinding by viewBinding(FragmentSeasonalBinding::bind)
	/**
	 * Lazy, so the same adapter lives as long as this fragment instance; the span lookup finds it
	 * by identity.
	 */
	val section by lazy { SeasonalSection() }
	private val stateView by lazy {
		StateSection(
			EmptyStateBuilder().apply {
				text = getString(R.string.message_progress)
				title = getString(R.string.label_empty)
				buttonText = getString(R.string.button_retry)
				fillParent = true
			}
		)
	}

	@Inject
	lateinit var viewModelProvider: ViewModelProvider.Factory

	private val viewModel: SeasonalViewModel by viewModels { viewModelProvider }

	override fun getLayoutId(): Int {
		return R.layout.fragment_seasonal
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Collected only while the view is resumed, so state changes during a pause are applied on
		// return.
		section.loadStateFlow
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach { loadState ->
				when (loadState.refresh) {
					is LoadState.Loading -> stateView.showEmpty()
					is LoadState.Error -> stateView.showMessage(
						getErrorDescription((loadState.refresh as LoadState.Error).error, requireContext())
					)
					is LoadState.NotLoading -> {
						// An empty first page with the end reached shows the empty text; any other
						// finished load, even one with zero items while more may come, hides the
						// status row.
						if (loadState.append.endOfPaginationReached && section.differ.itemCount == 0) {
							stateView.showText()
						} else {
							stateView.hide()
						}
					}
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)

		section.seasonalClickFlow
			.onEach {
				val detailFragment = SeasonalDetailFragment()
				// The code is passed under the "arg_code" key, which the detail fragment must
				// read.
				detailFragment.arguments = bundleOf("arg_code" to it.code)
				navigate(detailFragment)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)

		section.eridClickFlow
			.onEach {
				showEridPopup(requireContext(), viewLifecycleOwner, it)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)

		val recView = viewBinding.recyclerView
		recView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				// The ConcatAdapter resolves which wrapped adapter owns the position. Section
				// cells take one of the two spans, so two cells share a row, while the
				// DummyAdapter and status rows span the full width.
				override fun getSpanSize(position: Int): Int {
					val concatAdapter = viewBinding.recyclerView.adapter as ConcatAdapter
					val item = concatAdapter.getWrappedAdapterAndPosition(position)
					if (item.first == section) {
						return 1
					} else {
						return 2
					}
				}
			}
		}
		recView.addItemDecoration(
			GridSpacingDecoration(
				dpToPx(0),
				2
			)
		)
		// The order of the sections is the order on screen.
		recView.adapter = ConcatAdapter().also { adapter ->
			adapter.addSections(DummyAdapter(false), stateView, section)
		}

		// The state is null until the pager emits, which is why null is skipped.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.state
				.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.collect { pagingData ->
					if (pagingData != null) {
						section.differ.submitData(viewLifecycleOwner.lifecycle, pagingData)
					}
				}
		}
	}

	override fun getTitle(context: Context): String {
		return getString(R.string.title_seasonal)
	}

	companion object

}
