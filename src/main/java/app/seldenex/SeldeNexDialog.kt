/*
 * Shows the bonus card screen as one RecyclerView made of concatenated sections: the card with its
 * barcode, the bonus program link, a state section and the purchase history. onViewCreated links
 * the section event flows to SeldeNexCoroutine actions and the view model LiveData to
 * SeldeNexObserver handlers, and all of them are bound to the view lifecycle. Most sections and
 * the window params are lazy and built by SeldeNexProvider according to kind. Brightness is saved
 * when the view is created, raised or restored on barcode taps, and set back in onPause.
 */
package app.seldenex

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.home2.DummyAdapter
import app.section.SectionUtils
import app.section.StateSection
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.SeldeNexDialogBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Сущность, отображающая балы и штрихкод
 */

class SeldeNexDialog : BaseFragment() {

    /**
     * =================================== PROPERTIES ==========================================
     */
    /**
     * View model factory
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Saved brightness
     */
    var savedBrightness = 0f

    /**
     * Brightness toggle state
     */
    var brightnessDimmed = false

    /**
     * View model
     */
    val viewModel: SeldeNexViewModel
        get() = viewModelLazy.value

    /**
     * [SeldeNexViewModel] from the current fragment
     */
    val viewModelLazy: Lazy<SeldeNexViewModel> = run {
        // The owner is the fragment itself. It is resolved lazily, so its viewModelStore and
        // default extras are read only when the view model is first requested.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        // viewModelProvider must be set before viewModel is first read, because the factory lambda
        // returns that lateinit field and would throw otherwise.
        createViewModelLazy(
            SeldeNexViewModel::class,
            { ownerLazy.value.viewModelStore },
            SeldeNexViewModelExtras(ownerLazy),
            SeldeNexProvider<ViewModelProvider.Factory>(this, 0)
        )
    }

    val viewBinding: SeldeNexDialogBinding by viewBinding(SeldeNexDialogBinding::bind)

    /**
     * State section
     */
    val cardSectionProvider: Lazy<StateSection> = lazy(SeldeNexProvider<StateSection>(this, 1))

    /**
     * See also [SeldeNexSection]
     */
    val seldeNexSectionLazy = lazy { SeldeNexSection() }

    val historySection: Lazy<StoreListFragment> = lazy { StoreListFragment() }

    val infoSection: Lazy<BonusHistoryAdapter> = lazy { BonusHistoryAdapter() }

    /**
     * Starts hidden with the bonus program label. It is shown only when the city observer reports
     * that the program is enabled.
     */
    val bonusProgressSection: Lazy<LinkSectionAdapter> = lazy(SeldeNexProvider<LinkSectionAdapter>(this, 2))

    /**
     * Holds the activity window's attributes object. It is fetched on first use, so it needs the
     * fragment to be attached to an activity.
     */
    val windowParamsLazy = lazy(SeldeNexProvider<WindowManager.LayoutParams>(this, 3))
    /**
     * =================================== SECTION LAYOUT ======================================
     */
    /**
     * Type of section see [SeldeNexViewHolder]
     */
    val seldeNexSection: SeldeNexSection
        get() = seldeNexSectionLazy.value

    /**
     * LayoutParams see [WindowManager]
     */
    val windowParams: WindowManager.LayoutParams
        get() = windowParamsLazy.value

    /**
     * =================================== METHODS =============================================
     */
    /**
     * Change screen brightness
     *
     * @param screenBrightness Передаваемые значение brightness
     */
    fun applyBrightness(screenBrightness: Float) {
        if (windowParams != null) {
            // The level is written into the stored params, and the params are then assigned back
            // to the window, which applies the change.
            windowParams.screenBrightness = screenBrightness
            windowParams.gravity = Gravity.TOP
            // An AND with the inverted flag clears only FLAG_DIM_BEHIND and keeps every other
            // window flag.
            windowParams.flags = windowParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            requireActivity().window.attributes = windowParams
        }
    }


    /**
     * =================================== LIFE CYCLE ==========================================
     */
    override fun getLayoutId(): Int =
        R.layout.bonus_card_dialog

    // Resume last brightness
    override fun onPause() {
        // Restores the level captured in onViewCreated and resets the toggle. When the user comes
        // back, the first barcode tap raises brightness again.
        super.onPause()
        applyBrightness(savedBrightness)
        brightnessDimmed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save current brightness
        savedBrightness = windowParams.screenBrightness
        // Every flow is collected in the view lifecycle scope, so collection stops when the view
        // is destroyed. The kind number picks the SeldeNexCoroutine action: 0 reload, 1
        // brightness, 2 account sync, 3 bonus program.
        cardSectionProvider.value.secondaryEvent
            .onEach(SeldeNexCoroutine(this, 0))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        seldeNexSection.barcodeSignal
            .onEach(SeldeNexCoroutine(this, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        seldeNexSection.blockSignal
            .onEach(SeldeNexCoroutine(this, 2))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bonusProgressSection.value.clickFlow
            .onEach(SeldeNexCoroutine(this, 3))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewBinding) {
            // The sections are passed in this order: DummyAdapter, card, bonus program link, state
            // section, history sections.
            list.adapter = ConcatAdapter().also {
                SectionUtils.addSections(
                    it,
                    DummyAdapter(false),
                    seldeNexSection,
                    bonusProgressSection.value,
                    cardSectionProvider.value,
                    historySection.value,
                    infoSection.value
                )
            }
        }

        // Observer kinds: 0 is client data for the card, 1 is the city bonus flag, 2 is purchase
        // history. Each is bound to the view lifecycle owner.
        viewModel.clientLive.observe(viewLifecycleOwner, Observer(SeldeNexObserver(this, 0)))
        viewModel.regionsLive.observe(viewLifecycleOwner, Observer(SeldeNexObserver(this, 1)))
        viewModel.historyLive.observe(viewLifecycleOwner, Observer(SeldeNexObserver(this, 2)))
    }

    /**
     * Title
     */
    override fun getTitle(context: Context): String {
        val string = getString(R.string.label_bonus_card)
        return string
    }
}
