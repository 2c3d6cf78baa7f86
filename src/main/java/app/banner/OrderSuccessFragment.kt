/*
 * Builds the screen shown after orders are placed: a vertical list with a top banner, a success
 * message, a horizontal banner row and recommended items, plus a rate-app dialog and a
 * notification prompt. onViewCreated wires the click flows to navigation, puts the sections into
 * one ConcatAdapter, then collects the view model's banner and item flows, which toggle each
 * section's visibility. The order ids from the arguments are emitted to viewModel.events last,
 * after both collectors are launched. The flows that BaseItemsSection requires come from
 * relatedProductsSection's events, or are empty.
 */
package app.banner

import androidx.core.os.bundleOf
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.decoration.GridSpacingDecoration
import app.permission.NotificationPermissionSheet
import app.rate.AppRateDialog
import app.section.MenuSection
import app.section.SpacerSection
import app.section.addSections
import app.ui.ContextUtils
import app.ui.UiUtils.Companion.toStateFlow
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemsViewModel
import app.ui.cart.RelatedItemsAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentOrderSuccessBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderBanners
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OrderSuccessFragment : BaseItemsSection() {

    companion object {
        /** The order-success screen for the created orders' item ids (read back as "arg_order_ids"). */
        @JvmStatic
        fun newInstance(ids: List<Long>): OrderSuccessFragment =
            OrderSuccessFragment().apply { arguments = bundleOf("arg_order_ids" to ids.toLongArray()) }
    }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewBinding: FragmentOrderSuccessBinding by viewBinding(FragmentOrderSuccessBinding::bind)

    /**
     * The view model is built by the injected factory, so viewModelProvider must be set before
     * viewModel is first read.
     */
    private val viewModel: OrderSuccessViewModel by viewModels { viewModelProvider }

    // Implementing BaseItemsSection abstract properties
    override fun itemClicks(): Flow<*> = relatedProductsSection.otherEvents.toStateFlow()
    /**
     * Reading any of these flows creates relatedProductsSection on first access.
     */
    override fun pageState(): Flow<*> = emptyFlow<Nothing>()
    /**
     * Each of these reads relatedProductsSection, creating it on first use; the quantity and limit
     * events pass as shared flows, the others through toStateFlow.
     */
    override fun maxAvailabilityErrors(): Flow<*> = relatedProductsSection.limitEvents.asSharedFlow()
    override fun itemsUpdates(): Flow<*> = relatedProductsSection.quantityChangeEvents.asSharedFlow()
    override fun activityRequests(): Flow<*> = relatedProductsSection.favoriteEvents.toStateFlow()
    override fun notifyRequests(): Flow<*> = relatedProductsSection.notifyEvents.toStateFlow()
    override fun snackbarMessages(): Flow<*> = emptyFlow<Nothing>()
    override fun expirationTooltips(): Flow<*> = emptyFlow<Nothing>()
    override fun sectionViewModel(): ItemsViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_order_success
    override fun getTitle(context: Context): String = ""

    /**
     * Item changes and loaded ids from the base class go only to the related-items adapter.
     */
    override fun onItemChanged(item: Item) {
        relatedProductsSection.updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        relatedProductsSection.clearQuantities(ids)
    }

    // Adapters and Sections
    private val orderSuccessSection by lazy { OrderSuccessSection().apply { setShown(true, false) } }
    /**
     * These sections are lazy, so most are built by the addSections call in onViewCreated;
     * horizontalBannerSection is built when spacerSection is.
     */
    private val orderBannerSection by lazy { OrderBannerAdapter() }
    private val horizontalBannerSection by lazy { HorizontalBannerAdapter() }
    /**
     * spacerSection wraps horizontalBannerSection and is the part shown or hidden for the slider,
     * not the banner adapter itself.
     */
    private val spacerSection by lazy {
        // The horizontal banners sit in a sideways-scrolling row that starts hidden, with no
        // item refresh.
        MenuSection(
            null,
            false,
            0,
            horizontalBannerSection
        ).apply { setShown(false, false) }
    }
    val relatedProductsSection: RelatedItemsAdapter by lazy { RelatedItemsAdapter(R.dimen.base_0) }
    /**
     * The title section wraps relatedProductsSection, so the items collector shows or hides the
     * two together.
     */
    private val relatedProductsTitleSection by lazy {
        MenuSection(
            "Рекомендации к покупкам",
            false,
            16,
            relatedProductsSection
        ).apply {
            // The title starts hidden without an item refresh.
            setShown(false, false)
            backgroundColor = R.color.gray_background
        }
    }

    /**
     * Missing arguments or a missing key give an empty list, which is still emitted to the view
     * model.
     */
    private val orderIds: List<Long> by lazy {
        arguments?.getLongArray("arg_order_ids")?.toList() ?: emptyList()
    }

    /**
     * Registered in a field initializer because a launcher must be registered before the fragment
     * is created; the permission result is ignored.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OrderSuccessListener applies the top system inset as the top padding of secondList.
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.firstList,
            OrderSuccessListener(this)
        )

        // A tap on the success text leads to openOrders.
        orderSuccessSection.clickFlow
            .onEach { openOrders() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both banner sources share one handler, so top-banner and slider taps open links the same
        // way.
        merge(
            orderBannerSection.clickFlow,
            horizontalBannerSection.bannerFlow
        )
            .onEach { link -> openLink(link) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.secondList.apply {
            addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(0), 1))
            adapter = ConcatAdapter().apply {
                // The order here is the on-screen order: top banner, success text, horizontal
                // banner row, a spacer of ContextUtils.dpToPx(16), the titled recommendations,
                // then a gray spacer.
                addSections(
                    orderBannerSection,
                    orderSuccessSection,
                    spacerSection,
                    SpacerSection(ContextUtils.dpToPx(16)),
                    relatedProductsTitleSection,
                    SpacerSection(ContextUtils.dpToPx(16)).apply {
                        backgroundColor = R.color.gray_background
                    }
                )
            }
        }

        // The rate dialog appears while "prefs_rate" is below 2, so counts 0 and 1 show it; the
        // tag lookup stops a second copy from being added when the view is recreated with the
        // dialog still present.
        val rateCount = viewModel.preferencesRepository.prefs.getInt("prefs_rate", 0)
        if (rateCount < 2 && childFragmentManager.findFragmentByTag("RateAppDialog") == null) {
            AppRateDialog().show(childFragmentManager, "RateAppDialog")
        }
        // Any result under "request_key_app_rate" goes to OrderSuccessListener, which leads to
        // feedback; the listener is dropped with the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "request_key_app_rate",
            viewLifecycleOwner,
            OrderSuccessListener(this)
        )

        // The prompt is shown only on API 33 and above, and only while notifications are disabled;
        // the sheet's callback launches the POST_NOTIFICATIONS request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The safe cast gives null instead of throwing if the service is missing or of another
            // type, and that skips the prompt.
            val notificationManager =
                activity?.getSystemService("notification") as? NotificationManager
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                val sheet = NotificationPermissionSheet()
                sheet.viewModelFactory = {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
                sheet.show(childFragmentManager, "NotificationPermissionDialog")
            }
        }

        // Both properties were already created through addSections above, so each return to
        // STARTED reads the same lazy instances again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Initializes the related products sections while the view is started
                relatedProductsSection
                relatedProductsTitleSection
            }
        }

        // The banners and the items, collected as BannerLoadLambda (action 0) does: the banners
        // (action 2) on success only, the items (action 3) whatever the status.
        viewModel.viewModel
            .onEach { resource ->
                if ((resource as Resource<*>).status != Resource.Status.SUCCESS) return@onEach
                // Only SUCCESS resources reach here, so other statuses leave the previous banners
                // in place; null data counts as no banners, hiding both the top banner and the
                // row.
                val banners = resource.data as OrderBanners?
                orderBannerSection.item = banners?.topBanner
                orderBannerSection.setShown(banners?.topBanner != null, false)
                horizontalBannerSection.submitList(banners?.slider)
                // A null or empty slider hides the row; a slider of three banners shows it.
                spacerSection.setShown(!banners?.slider.isNullOrEmpty(), false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Items are applied whatever the status; null or empty data hides both the list and its
        // title.
        viewModel.itemsFlow
            .onEach { resource ->
                val items = (resource as Resource<*>).data as List<*>?
                relatedProductsSection.submitList(items)
                relatedProductsSection.setShown(!items.isNullOrEmpty(), false)
                relatedProductsTitleSection.setShown(!items.isNullOrEmpty(), false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Emitting orders to the viewModel
        viewModel.events.tryEmit(orderIds)
    }

    /** Selects the bottom-navigation tab [tabId] and opens [section] on it (OrderSuccessListener's feedback result). */
    fun replaceFragment(tabId: Int, section: app.ui.shell.StateSink) {
        // The tab is selected before navigating, so the section opens on that tab.
        selectTab(tabId)
        navigate(section)
    }

    /**
     * The success row's tap: a screen started for a result returns RESULT_OK with "to_orders" set
     * and finishes, as OrderSuccessListener does for feedback; otherwise the orders tab opens.
     */
    private fun openOrders() {
        val activity = requireActivity()
        // callingActivity is non-null only when the activity was started for a result; the caller
        // then gets "to_orders" and this screen closes instead of switching tabs.
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("to_orders", true))
            activity.finish()
            return
        }
        selectTab(R.id.nav_orders)
    }

    /** A banner's tap opens its link in the browser; a banner without a link opens nothing. */
    private fun openLink(link: String?) {
        // Null or empty links are ignored.
        if (!link.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
