/*
 * The shared base of the item-list screens. A subclass supplies its view model and a set of event
 * flows, and onViewCreated collects each one while the view is at least STARTED. The events become
 * a navigation to the item card, an availability dialog, tooltips, sign-in or activity launches,
 * and row updates. Changes to an item made on another screen arrive through the activity-shared
 * AppContext.key, starting in onCreate. Favourite and notify taps go through markItem, which parks
 * the item and sends a guest to AuthActivity first; the sign-in result then replays the toggle.
 */
package app.ui.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart2.ScreenFactory
import app.decoration.TooltipView as Snackbar
import app.decoration.TooltipAlign as SnackbarAlign
import app.decoration.TooltipPosition as SnackbarPosition
import app.host.FragmentHolder
import app.itemdetails.ItemDetailsFragment
import app.runnable.SnackbarRunnable
import app.decoration.ViewTooltip as TooltipBuilder
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.shell.BaseFragment
import app.ui.search.SearchResultFragment
import app.filter.SeasonalDetailFragment
import app.offers.OffersSpecialsFragment
import app.camera.CartFragment
import app.home2.HomeFragment
import app.items.viewmodel.ItemsFragment
import app.analogs.AnalogsFragment
import app.items.paging.OrderedItemsFragment
import app.pelnetia.PelneTiaFragment
import app.cart.actions.ScanFragment
import app.binding.SpecialDetailsFragment
import app.widget.TameTextView
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.analytics.sendNavigationEvent
import com.cyroren.pz.valueobject.Item
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The flows are typed Flow<*>, and the collectors below cast their values. itemClicks,
 * maxAvailabilityErrors, notifyRequests and itemsUpdates must emit Item. snackbarMessages must
 * emit Pair<View, String>, and expirationTooltips Pair<View, Long> with the date in seconds.
 * activityRequests must emit an Item or an Intent, and the view model's state must emit
 * List<Long>. Any other value throws a ClassCastException inside its collector.
 */
abstract class BaseItemsSection : BaseFragment() {

    /**
     * Called again in onCreate, markItem and the sign-in result. The key filter compares this
     * object's hashCode, so each call should return the same instance.
     */
    abstract fun sectionViewModel(): ItemsViewModel
    abstract fun itemClicks(): Flow<*>
    abstract fun pageState(): Flow<*>
    abstract fun snackbarMessages(): Flow<*>
    abstract fun expirationTooltips(): Flow<*>
    abstract fun maxAvailabilityErrors(): Flow<*>
    abstract fun activityRequests(): Flow<*>
    abstract fun itemsUpdates(): Flow<*>
    /**
     * Receives each List<Long> that the view model's state emits while the view is STARTED.
     */
    abstract fun onItemsLoaded(ids: List<Long>)
    /**
     * Called after a local favourite or notify toggle, for each key change from another view
     * model, and for each itemsUpdates item.
     */
    abstract fun onItemChanged(item: Item)

    /** A row's notify taps; the screens whose rows have a notify button hand them here. */
    open fun notifyRequests(): Flow<*> = emptyFlow<Item>()

    /** Told each pageState() value; the screens' flows differ, and no screen handles them yet. */
    open fun onPageState(state: Any?) {}

    /** Runs an item's action-discount countdown; Item carries no discount end time, so nothing is timed. */
    open fun applyActionDiscountTimer(item: Item, timerUpdate: (TameTextView?, String?) -> Unit, timerFinish: (TameTextView?) -> Unit) {}

    /**
     * The lazy is scoped to the activity's ViewModelStore, so all item screens of one activity
     * share one AppContext and its key flow. Reading value needs an attached activity, because
     * requireActivity throws without one.
     */
    val viewModelLazy = createViewModelLazy(
        AppContext::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Set from the "item" JSON that an activity returns with RESULT_OK; its event is then marked
     * CALL each time the view resumes.
     */
    var selectedItem: Item? = null
    /**
     * The item a guest asked to favourite, kept while the sign-in screen is open.
     */
    var pendingItem: Item? = null
    /**
     * The item a guest asked to be notified about, kept while the sign-in screen is open.
     */
    private var notifyItem: Item? = null

    /**
     * The sign-in a guest is sent to from a row's heart or notify, as from the card: once signed in,
     * the favourite (pendingItem) and notify (notifyItem) marks asked for are toggled and sent.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The account is checked rather than the result code, so any sign-in that leaves an
        // account in place replays the request.
        if (sectionViewModel().accountRepository.hasAccount()) {
            // markItem now finds an account, so it toggles the item instead of launching sign-in
            // again.
            pendingItem?.let { markItem(it, false) }
            notifyItem?.let { markItem(it, true) }
        }
        // Both items are cleared even when sign-in failed or was cancelled, which drops the
        // request.
        pendingItem = null
        notifyItem = null
    }

    /**
     * Launches the Intents that come from activityRequests. Other result codes, or a result
     * without data or without an "item" extra, leave selectedItem unchanged.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let { data ->
                    val itemJson = data.getStringExtra("item")
                    if (itemJson != null) {
                        // Gson throws here if the JSON does not parse as an Item.
                        selectedItem = GsonBuilder().create().fromJson(
                            itemJson,
                            Item::class.java
                        )
                    }
                }
            }
        }
    }

    /**
     * A row's heart ([notify] false) or notify mark: a signed-in client's is toggled and sent
     * (MultiStepTask 22: ItemsViewModel.handleItemAction; launchItemAction); a guest signs in first.
     */
    fun markItem(item: Item, notify: Boolean) {
        if (!sectionViewModel().accountRepository.hasAccount()) {
            // Only one slot is set per call. A second tap of the same kind before the result
            // replaces the earlier item.
            if (notify) notifyItem = item else pendingItem = item
            authLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
            return
        }
        if (notify) {
            // The flag is flipped on the item object itself, before the request goes out.
            item.isNotify = !item.isNotify
            sectionViewModel().launchItemAction(item, viewModelLazy.value.key)
        } else {
            item.isFavorite = !item.isFavorite
            // Launched in the fragment's lifecycleScope, not the view's, so the task keeps running
            // after the view is destroyed.
            lifecycleScope.launch(block = app.availability.MultiStepTask(22, null, this, item) as suspend CoroutineScope.() -> Unit)
        }
        // For a favourite, launch returns at once, so the row is updated before the task finishes.
        onItemChanged(item)
    }

    /** Another screen's change of an item (AppContext.key) reaches this screen's rows, on the back stack too. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An entry is skipped when its source equals this screen's view model hashCode, so a
        // screen ignores its own emissions. This collector runs from onCreate until onDestroy.
        viewModelLazy.value.key.onEach { (source, item) -> if (source != sectionViewModel().hashCode()) onItemChanged(item) }
            .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // repeatOnLifecycle runs the block again on each resume, so a returned item is marked
            // CALL every time the view comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (selectedItem != null) {
                    selectedItem!!.event = Item.Event.CALL
                }
            }
        }

        // User item clicks
        itemClicks().flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED,
        ).onEach { item ->
            item as Item
            // The analytics event is sent before the navigation.
            sendNavigationEvent()
            // The when checks the fragment's runtime class in the listed order, so the first match
            // wins. The two OffersSpecialsFragment classes are told apart by their packages. A
            // screen that matches no entry is reported as "Unknown screen".
            navigate(ScreenFactory.newInstance(
                item.id, item.name, source = when (this) {
                    is SeasonalDetailFragment -> "SeasonalDetail"
                    is OffersSpecialsFragment -> "OfferSpecialsItems"
                    is app.items.OffersSpecialsFragment -> "SelectionItems"
                    is CartFragment -> "ItemsCart"
                    is OrderedItemsFragment -> "OrderedItems"
                    is AnalogsFragment -> "ItemAnalogList"
                    is HomeFragment -> "Home"
                    is ItemsFragment -> "ItemsList"
                    is ItemDetailsFragment -> "ItemDetailList"
                    is app.items2.ItemsFragment -> "ItemsFavoriteList"
                    is PelneTiaFragment -> "ItemsNoticeList"
                    is ScanFragment -> "ScanItems"
                    is SearchResultFragment -> "ItemsSearchList"
                    is SpecialDetailsFragment -> "SpecialDetail"
                    else -> "Unknown screen"
                }
            ))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        pageState().flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED,
        ).onEach {
            onPageState(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        maxAvailabilityErrors().flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED,
        ).onEach { item ->
            item as Item
            // One dialog is shown per emission, with the item's name and limitValue put into the
            // message.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.title_attention))
                .setMessage(String.format(getString(R.string.error_max_availability_count), item.name, item.limitValue))
                .setPositiveButton(getString(R.string.button_ok), { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() })
                .create()
                .show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A list's heart taps come as its activityRequests() items.
        activityRequests().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { request ->
            if (request is Item) markItem(request, false) else activityLauncher.launch(request as Intent)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Notify taps reuse markItem with notify set to true, so a guest signs in first here as
        // well.
        notifyRequests().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { item ->
            markItem(item as Item, true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        UiUtils.asEventFlow(
            snackbarMessages().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        ).onEach { pair ->
            pair as Pair<View, String>
            // The tooltip is anchored to the view carried by the event.
            showSnackbar(this, pair.first, pair.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        UiUtils.asEventFlow(
            expirationTooltips().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        ).onEach { pair ->
            val (v, expDate) = pair as Pair<View, Long>
            // expDate is in seconds, so it is multiplied by 1000 to get the milliseconds that
            // format expects. The date is written as dd.MM.yyyy in the device's locale and time
            // zone.
            val dateVal = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                expDate * 1000
            )
            showSnackbar(this, v, requireContext().getString(R.string.format_expiration, dateVal))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // For each item, the first onEach action runs to completion before onItemChanged runs in
        // the second.
        itemsUpdates().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach(app.availability.MultiStepTask(this, null, 21) as suspend (Any?) -> Unit).onEach { item ->
            item as Item
            onItemChanged(item)
            // Both callbacks use !! on the view, so passing a null view throws. Update shows the
            // view with the given text, and finish hides it with GONE.
            applyActionDiscountTimer(item,
                timerUpdate = { tv: TameTextView?, s: String? ->
                    tv!!.visibility = View.VISIBLE
                    tv.text = s
                },
                timerFinish = { tv: TameTextView? ->
                    tv!!.visibility = View.GONE
                }
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The state is read once per view. Its collection stops when the view drops below STARTED
        // and restarts on the next start.
        val state = sectionViewModel().state
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            state.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { result ->
                onItemsLoaded(result as List<Long>)
            }
        }
    }

    companion object {
        @JvmStatic
        fun showSnackbar(fragment: BaseItemsSection, view: View, text: String) {
            // The builder gets the fragment, wrapped in the holder, together with the anchor view.
            val host = FragmentHolder(17, false)
            host.fragment = fragment
            val builder = TooltipBuilder(host, view)
            (builder.tooltipView as Snackbar).apply {
                setWithShadow(false)
                setAutoHide(true)
                // The tooltip hides itself after 3000 ms. It has no shadow and sits to the right
                // of the anchor, centred on it.
                setDuration(3000L)
                setCorner(30)
                setPosition(SnackbarPosition.RIGHT)
                setAlign(SnackbarAlign.CENTER)
                setText(text)
                setColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey_text_color))
                setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                val child = childView
                if (child is TextView) {
                    // The 12 sp text size is applied only when the child view is a TextView.
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                }
                postInvalidate()
                setTextTypeFace(
                    ResourcesCompat.getFont(fragment.requireContext(), R.font.robotoregular)
                )

                val scaleFactor = 0
                val marginLeft = ContextUtils.dpToPx(scaleFactor)
                val marginRight = ContextUtils.dpToPx(scaleFactor)
                paddingStartExtra = marginLeft
                paddingEndExtra = marginRight
                childView.setPadding(
                    childView.paddingLeft + marginLeft,
                    childView.paddingTop,
                    childView.paddingRight + marginRight,
                    childView.paddingBottom
                )

                postInvalidate()
                // All outer margins are zeroed, so the tooltip's placement depends only on its
                // position and align settings.
                marginStart = 0
                marginTop = 0
                marginEnd = 0
                marginBottom = 0

                val tooltipContext = context
                // The tooltip is shown only when its context is an Activity; otherwise this call
                // shows nothing. It is posted to the anchor 100 ms later, with the window's decor
                // view as its root.
                if (tooltipContext != null && tooltipContext is Activity) {
                    val rootView = tooltipContext.window.decorView as ViewGroup
                    view.postDelayed(SnackbarRunnable(15, builder, false, rootView), 100L)
                }
            }
        }
    }
}
