/*
 * Shows a searchable store list made of several sections in one ConcatAdapter, backed by a
 * StoresViewModel shared at activity scope. View events (back, empty-state button, search text and
 * keyboard action, clicks from both StoresSection lists, footer requests) become flows forwarded
 * to the view model, and four view model flows are collected back into the sections and the search
 * field. All collectors live in the view lifecycle scope, so they end with the view and start
 * again in each onViewCreated.
 */
package app.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.clicks
import app.flow.view.focusChanges
import app.ui.editorActions
import app.ui.textChanges
import app.home2.DummyAdapter
import ui.adapters.TitleAdapter as TextHeaderItem
import app.section.FooterSection
import app.section.addSections
import app.store.choose.StoresViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.clicks as clickFlow
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentStoresListBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.injection.AssistedViewModelFactoryProvider

class StoresListFragment : BaseFragment() {
    /**
     * Must be assigned before viewModel is first read, in onViewCreated or the launcher callback;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: AssistedViewModelFactoryProvider

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with any
     * fragment of the activity that asks for it the same way; the factory receives this fragment
     * and its arguments.
     */
    private val viewModel: StoresViewModel by activityViewModels { viewModelFactory.create(this, arguments) }
    private val viewBinding: FragmentStoresListBinding by viewBinding(FragmentStoresListBinding::bind)
    private val storesViewModel by lazy { FooterSection(requireContext()) }
    private val headerSection by lazy { TextHeaderItem(requireContext()) }
    private val firstSection by lazy { StoresSection() }
    private val footerSection by lazy { TextHeaderItem(requireContext()) }
    private val secondSection by lazy { StoresSection() }

    /**
     * Registered while the fragment is constructed, as the result API requires it before the
     * fragment is created; only a RESULT_OK result reloads the data.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refresh()
        }
    }

    /**
     * True only when this fragment sits directly in the activity rather than inside a parent
     * fragment, and only then is the empty-state button shown.
     */
    private val emptyVisible by lazy { parentFragment == null }

    override fun getLayoutId() = R.layout.fragment_stores_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            back.clicks().onEach {
                requireActivity().onBackPressed()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            emptyStateButton.isVisible = emptyVisible

            // Clicks are forwarded only while the view is resumed, because flowWithLifecycle stops
            // collecting below RESUMED.
            emptyStateButton.clickFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    viewModel.onEmptyStateClick()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The sections are lazy fields of the fragment, not of the view, so a recreated view
            // reuses the same adapters and their lists; they are first built here, once a context
            // exists.
            storesList.adapter = ConcatAdapter().apply {
                addSections(
                    DummyAdapter(false),
                    headerSection,
                    firstSection,
                    footerSection,
                    secondSection,
                    storesViewModel
                )
            }

            // Besides the collector above that navigates back, a back tap also clears the search
            // text.
            back.clickFlow().onEach {
                chooseRegion.text?.clear()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The keyboard search key only drops focus; the search itself runs from the text
            // collector below.
            chooseRegion.editorActions()
                .filter { it == EditorInfo.IME_ACTION_SEARCH }
                .onEach {
                    chooseRegion.clearFocus()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            chooseRegion.focusChanges()
                .filter { it }
                .onEach { }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each change scrolls to the top at once, but the query reaches the view model only
            // after 500 ms without typing: typing "a" then "ab" within that window scrolls twice
            // and calls onAddressChanged once, with "ab".
            chooseRegion.textChanges()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    storesList.scrollToPosition(0)
                }
                .debounce(500)
                .onEach {
                    viewModel.onAddressChanged(it.toString())
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Back is visible only while the field is empty, so typing "a" hides it and deleting
            // that "a" shows it again.
            chooseRegion.textChanges()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    back.isVisible = it.isEmpty()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            storesViewModel.prepareDelivery.asSharedFlow().onEach {
                launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            merge(secondSection.itemClicks.asSharedFlow(), firstSection.itemClicks.asSharedFlow()).onEach {
                viewModel.onStoreClick(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            merge(secondSection.favoriteClicks.asSharedFlow(), firstSection.favoriteClicks.asSharedFlow()).onEach {
                viewModel.toggleFavorite(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // getTabAt returns null when there is no tab at index 1, and then no tab is selected.
            merge(secondSection.mapClicks.asSharedFlow(), firstSection.mapClicks.asSharedFlow()).onEach {
                viewModel.showOnMap(it)
                // The map tab shows the store (StoresFragment's tab 1).
                tabLayout.getTabAt(1)?.select()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Each of these flows is collected only while the view lifecycle is at least started
        val regions = viewModel.regions
        // The owner is captured once, so launching and repeating use the same view lifecycle; its
        // scope is cancelled with that view, which ends this collector.
        val regionsOwner = viewLifecycleOwner
        regionsOwner.lifecycleScope.launch {
            regionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                regions.collect {
                    // The favourite stores fill the first list.
                    firstSection.submitList(it)
                }
            }
        }

        val stores = viewModel.stores
        val storesOwner = viewLifecycleOwner
        storesOwner.lifecycleScope.launch {
            storesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stores.collect {
                    // Setting the text fires the textChanges collectors above while resumed, so a
                    // value from stores also scrolls the list up and, after the debounce, is sent
                    // back to onAddressChanged.
                    viewBinding.chooseRegion.setText(it)
                }
            }
        }

        val cityFlow = viewModel.cityStores
        val cityOwner = viewLifecycleOwner
        cityOwner.lifecycleScope.launch {
            cityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cityFlow.collect {
                    secondSection.submitList(it)
                }
            }
        }

        val filteredStores = viewModel.filteredStores
        val filteredOwner = viewLifecycleOwner
        filteredOwner.lifecycleScope.launch {
            filteredOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filteredStores.collect {
                    storesViewModel.setStores(it)
                }
            }
        }
    }
}
