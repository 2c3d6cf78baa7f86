/*
 * Shows orders as one scrolling list split into active and finished sections, each under its own
 * header, with a DummyAdapter first and a footer state section last. The init block sets up lazy
 * access to two view models; the section adapters are lazy too, so they are created once per
 * fragment and reused when the view is rebuilt. onViewCreated stitches them into a fresh
 * ConcatAdapter, starts collecting orders while the view is started and asks the summary view
 * model to refresh, while TabSelectionListener writes the chosen tab into currentTab and the view
 * model.
 */
package ui.orders

import app.home2.DummyAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.databinding.EmptyViewOrdersBinding
import com.cyroren.pz.databinding.FragmentOrdersBinding
import events.AnalyticsEvent
import events.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.order_details.OrderDetailFragment
import app.factory.ServiceProvider
import app.section.StateSection
import app.section.SectionUtils
import androidx.lifecycle.ViewModelStoreOwner
import summary.SummaryViewModel

@Suppress("UNCHECKED_CAST")
class OrdersFragment : BaseFragment() {

    val viewBinding: FragmentOrdersBinding by viewBinding(FragmentOrdersBinding::bind)

    val emptyViewBinding: EmptyViewOrdersBinding by viewBinding(EmptyViewOrdersBinding::bind)

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModelLazy: Lazy<OrdersViewModel>

    val summaryViewModelLazy: Lazy<SummaryViewModel>

    init {
        // The OrdersViewModel's store and creation extras both come from one lazily resolved
        // owner, so they use the same instance and the owner producer runs at most once.
        val factoryProducer = OrdersTabSectionProvider(this, 0)
        val ownerProducer = OrdersStoreLambda(this, 2)
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer.invoke() as ViewModelStoreOwner }
        viewModelLazy = createViewModelLazy(
            OrdersViewModel::class,
            { owner.value.viewModelStore },
            ViewModelCreationExtrasLambda(owner),
            factoryProducer as () -> ViewModelProvider.Factory
        )
        summaryViewModelLazy = createViewModelLazy(
            SummaryViewModel::class,
            OrdersStoreLambda(this, 0) as () -> ViewModelStore,
            OrdersStoreLambda(this, 1) as () -> CreationExtras,
            OrdersDefaultFactoryLambda(this) as () -> ViewModelProvider.Factory
        )
    }

    val footerSection: StateSection by lazy(ServiceProvider(13) as () -> StateSection)

    internal val activeOrdersHeader: OrderHeaderSection by lazy(OrdersTabSectionProvider(this, 1) as () -> OrderHeaderSection)

    internal val finishedOrdersHeader: OrderHeaderSection by lazy(OrdersTabSectionProvider(this, 2) as () -> OrderHeaderSection)

    val activeOrdersAdapter: OrdersAdapter by lazy(ServiceProvider(14) as () -> OrdersAdapter)

    val finishedOrdersAdapter: OrdersAdapter by lazy(ServiceProvider(15) as () -> OrdersAdapter)

    /**
     * -1 means no tab chosen; onCreate reads it from the "current_tab" argument and the tab
     * listener overwrites it later.
     */
    var currentTab = -1

    val tabSelectionListener = TabSelectionListener(this)

    val viewModel: OrdersViewModel
        get() = viewModelLazy.value

    companion object {
        @JvmStatic
        fun openOrder(fragment: OrdersFragment, order: Order) {
            AnUtils.logEvent(AnalyticsEvent.ORDER_OPENED)
            fragment.navigate(OrderDetailFragment.newInstance(order.id, order.isCertificate, !order.needHighlight))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_orders
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTopLevel = true
        val arguments = arguments
        currentTab = arguments?.getInt("current_tab", -1) ?: -1
    }

    override fun onPause() {
        super.onPause()
        // Detaches the tab listener so a paused screen no longer reacts to tab changes.
        tabLayout.removeOnTabSelectedListener(tabSelectionListener)
    }

    override fun onResume() {
        AnUtils.trackScreen("экран_Заказы")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabsContainer.visibility = View.GONE
        val state = Lifecycle.State.STARTED
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and a rebuilt view starts a new one.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { collectOrdersWhileStarted(state, this@OrdersFragment) }
        )
        val binding = viewBinding
        binding.loadingView.visibility = View.INVISIBLE
        val concatAdapter = ConcatAdapter()
        // Adapter order is on-screen order: active orders under their header come before finished
        // ones, and the footer sits last.
        SectionUtils.addSections(
            concatAdapter,
            DummyAdapter(false),
            activeOrdersHeader,
            activeOrdersAdapter,
            finishedOrdersHeader,
            finishedOrdersAdapter,
            footerSection
        )
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = concatAdapter
        // Requests a summary refresh each time the view is created.
        summaryViewModelLazy.value.updateRequests.tryEmit(Unit)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.title_my_orders)
    }

    /** Hides the host's tab bar this screen shows, so the next screen starts without it. */
    override fun onDestroyView() {
        super.onDestroyView()
        tabsContainer.visibility = View.GONE
    }
}
