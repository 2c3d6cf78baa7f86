/*
 * Shows the paged notifications list and its filter header. The screen is built by stacking a
 * spacer, the header, the paging section and a load-state footer in one ConcatAdapter. Adapters
 * come from NotificationsProvider and are created once per fragment instance. They are then wired
 * to NotificationsCollector2 for clicks and load states, to NotificationSwipeCallback for swipes,
 * and to view-model flows for data. Every flow is collected in the view lifecycle's scope, so it
 * stops when the view is destroyed.
 */
package app.notifications

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.doOnDetach
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapters.SpacerAdapter
import app.paging.HeaderAdapter
import app.paging.LoadStateFooterAdapter
import app.section.addSections as addAdapters
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentNotificationsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class NotificationsFragment: BaseFragment(), MenuProvider {
    private val viewBinding by viewBinding(FragmentNotificationsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model lives in the activity's store, so it outlives this fragment's views.
     * viewModelFactory must be injected before the first access.
     */
    val viewModel: NotificationsViewModel by createViewModelLazy(
        NotificationsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory })

    override fun getLayoutId() = R.layout.fragment_notifications

    /**
     * These lazy adapters belong to the fragment, not the view, so the same instances are reused
     * when the view is recreated.
     */
    val loadStateFooter: LoadStateFooterAdapter by lazy {
        NotificationsProvider.loadStateFooter(fragment=this)
    }

    val filtersAdapter: NotificationFiltersAdapter by lazy {
        NotificationsProvider.filters(fragment=this)
    }

    private val headerAdapter: HeaderAdapter by lazy { NotificationsProvider.filterHeader(fragment=this) }

    val pagingAdapter: NotificationsSection by lazy {
        NotificationsProvider.adapter(fragment=this)
    }

    /**
     * Stays null until onCreateMenu runs. Callers must treat it as optional.
     */
    var settingsMenuItem: MenuItem? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_notifications, menu)
        settingsMenuItem = menu.findItem(R.id.settings)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.settings) {
            NotificationsSettingsDialog().show(
                childFragmentManager, "SettingsDialog")
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings menu appears only while the view is at least RESUMED.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // A footer secondary event retries failed paging loads.
        loadStateFooter.secondaryEvent
            .asSharedFlow()
            .onEach { pagingAdapter.differ.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // One collector instance serves both click handling and load-state handling.
        val collector = NotificationsCollector2(this)
        pagingAdapter.clickFlow
            .onEach { collector.emit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Load states are applied only while RESUMED, which is also when the settings menu item
        // exists.
        pagingAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { collector.onLoadStates(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.secondList.run {
            // Clearing the adapter on detach drops the RecyclerView's hold on adapters that
            // outlive the view.
            doOnDetach { adapter = null }
            adapter = ConcatAdapter().apply {
                // The order matters: the swipe callback subtracts pagingAdapter.sectionOffset from
                // layout positions to reach items in the paging section.
                addAdapters(SpacerAdapter(false), headerAdapter, pagingAdapter, loadStateFooter)
            }
            val swipeCallback = NotificationSwipeCallback(this@NotificationsFragment)
            val swipeHelper = ItemTouchHelper(swipeCallback)
            swipeHelper.attachToRecyclerView(this)
        }
        // viewModel.notifications is collected twice, once to fill the filter list here and once
        // for the header below. Each collection restarts whenever the view returns to STARTED.
        val notifications = viewModel.notifications
        val notificationsOwner = viewLifecycleOwner
        notificationsOwner.lifecycleScope.launch {
            notificationsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                notifications.collect { filtersAdapter.flow = it }
            }
        }
        val unreadNotifications = viewModel.notifications
        val unreadOwner = viewLifecycleOwner
        unreadOwner.lifecycleScope.launch {
            unreadOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                unreadNotifications.collect { headerAdapter.collectNotifications(it) }
            }
        }
        val pagingData = viewModel.pagingLiveData
        val pagingOwner = viewLifecycleOwner
        pagingOwner.lifecycleScope.launch {
            pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData that is still running when newer paging data
                // arrives. A null value is replaced with empty PagingData, which clears the list.
                pagingData.collectLatest { pagingAdapter.differ.submitData(it ?: PagingData.empty<Any>()) }
            }
        }
    }

    override fun getTitle(context: Context): String = getString(R.string.title_notifications)

    /**
     * Required by MenuProvider and left empty.
     */
    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}

    companion object
}
