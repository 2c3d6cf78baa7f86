/*
 * Bottom-sheet dialog that edits a set of filters: it reads prices and facets from its arguments,
 * splits the facets by type and value count, and stacks a price section, one section per boolean
 * facet and a facet list into one ConcatAdapter. Price edits and facet taps arrive as flows
 * collected for the view's lifetime; a tapped facet is edited in a separate dialog whose result
 * replaces it in otherFacets. Confirm and reset clicks go to PriceFilterRefreshSuspend, and
 * returnResult posts the chosen filters and prices under request_key_filter and closes the dialog.
 */
package app.ui.filter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.OrientationHelper
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding2.DialogFilterBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.SectionDividerDecoration
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.UiUtils.Companion.toStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.section.addSections

class FilterDialogFragment : BottomSheetDialogFragment() {

    /**
     * Bound from requireView, so it is usable only between onCreateView and the view's
     * destruction.
     */
    val viewBinding by viewBinding { fragment: FilterDialogFragment ->
        DialogFilterBinding.bind(fragment.requireView())
    }

    /**
     * Created once per fragment instance, so the result listener set in onCreate and the views
     * built in onViewCreated share the same adapters.
     */
    val priceAdapter by lazy { PriceFilterAdapter() }
    val facetAdapter by lazy { FacetAdapter() }

    @JvmField
    var prices: ItemsPrice? = null

    @JvmField
    var filterFacets: List<FilterFacet>? = null

    /**
     * These three lists are filled in onViewCreated from filterFacets and stay empty until then.
     */
    var singleBooleanFacets: List<FilterFacet> = listOf()
    var multiBooleanFacets: List<FilterFacet> = listOf()
    var otherFacets: List<FilterFacet> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prices = arguments?.let {
            // API 33 added the type-checked getParcelable overload; older releases use the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_prices", ItemsPrice::class.java)
            } else {
                it.getParcelable<ItemsPrice>("arg_prices")
            }
        }
        // filterFacets is never null after onCreate: missing arguments or a missing key give an
        // empty list.
        filterFacets = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("arg_filters", FilterFacet::class.java)
            } else {
                it.getParcelableArrayList<FilterFacet>("arg_filters")
            }
        } ?: emptyList()

        // The facet dialog answers under this key; the returned facet replaces the entry with the
        // same key, and a result without a facet is ignored.
        setFragmentResultListener("request_key_facet") { _, bundle ->
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_facet", FilterFacet::class.java)
            } else {
                bundle.getParcelable<FilterFacet>("result_key_facet")
            }
            if (value != null) {
                // map keeps order and size; if no key matches, the list is unchanged but is still
                // resubmitted.
                otherFacets = otherFacets.map { if (it.key == value.key) value else it }
                facetAdapter.submitList(otherFacets, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The half-expanded state is set once the dialog is shown, when the sheet view exists.
        requireDialog().setOnShowListener({ dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(com.cyroren.pz.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        })

        // Mode 0 stores each emitted price in prices; collection is tied to the view lifecycle
        // scope, so it stops when the view is destroyed.
        priceAdapter.events.toStateFlow()
            .onEach(FilterCollectorLambda(this, 0))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Mode 1 opens the facet dialog for each tapped facet.
        facetAdapter.facetClicks.toStateFlow()
            .onEach(FilterCollectorLambda(this, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewBinding) {
            // Confirm passes mode 0 and reset passes mode 1 to PriceFilterRefreshSuspend.
            confirmButton.let { button ->
                button.clicksFlow()
                    .onEach(PriceFilterRefreshSuspend(this@FilterDialogFragment, null, 0) as suspend (Unit) -> Unit)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            resetButton.let { button ->
                button.clicksFlow()
                    .onEach(PriceFilterRefreshSuspend(this@FilterDialogFragment, null, 1) as suspend (Unit) -> Unit)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            recyclerView.let { recycler ->
                val concatAdapter = ConcatAdapter()
                val divider = SectionDividerDecoration(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.divider_grey),
                    OrientationHelper.VERTICAL
                )

                with(priceAdapter) {
                    setItem(this@FilterDialogFragment.prices)
                    concatAdapter.addSections(this)
                }

                // Example: a boolean facet with one value goes to singleBooleanFacets, one with
                // three values to multiBooleanFacets, and any other type, whatever its count, to
                // otherFacets; a boolean facet with null or empty data lands in none of the three.
                singleBooleanFacets = filterFacets?.filter { f ->
                    f.type == "boolean" && f.data?.size == 1
                } ?: emptyList()

                multiBooleanFacets = filterFacets?.filter { f ->
                    f.type == "boolean" && (f.data?.size ?: 0) > 1
                } ?: emptyList()

                otherFacets = filterFacets?.filter { f ->
                    f.type != "boolean"
                } ?: emptyList()


                singleBooleanFacets.forEach { facet ->
                    with(FilterSectionAdapter()) {
                        // first() cannot fail here, since every facet in this list has exactly one
                        // value.
                        setItem(facet.data?.first())
                        // Each section is registered with the divider decoration as well as with
                        // the concat adapter.
                        divider.addSection(this)
                        concatAdapter.addSections(this)
                    }
                }

                multiBooleanFacets.forEach { facet ->
                    with(BooleansSectionAdapter()) {
                        setItem(facet)
                        divider.addSection(this)
                        concatAdapter.addSections(this)
                    }
                }

                // The facet list is the last section, after the price and boolean sections.
                facetAdapter.submitList(otherFacets, null)
                concatAdapter.addSections(facetAdapter)
                divider.addSection(facetAdapter)

                recycler.adapter = concatAdapter
                recycler.addItemDecoration(divider)
            }
        }
    }

    companion object {

        /**
         * Posts the filters and prices under request_key_filter, with null values kept as null in
         * the bundle, then dismisses the dialog.
         */
        fun returnResult(
            fragment: FilterDialogFragment,
            list: List<Filter>?,
            itemsPrice: ItemsPrice?
        ) {
            fragment.setFragmentResult(
                "request_key_filter",
                bundleOf(
                    "result_key_filter" to list,
                    "result_key_prices" to itemsPrice
                )
            )
            fragment.dismiss()
        }
    }
}
