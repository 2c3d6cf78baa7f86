/*
 * Shows one filter facet in a bottom sheet as a list of checkable values, with search, cancel,
 * clear, apply and select-all controls. The facet and request key come from the fragment arguments
 * through lazy properties, and the adapter's selection mode follows the facet's type.
 * onFilterChecked writes checked states into the facet's Filter entries and keeps selectAction and
 * the select-all label in step. On dismissal the facet is posted back as a fragment result under
 * the request key.
 */
package app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articledetail.ActionCoroutine
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout.MultiActionSuspendLambda
import app.checkout.SwitchFlow
import app.decoration.SectionDividerDecoration
import app.favorites.BottomSheetShowListener
import app.ordering.status.MultiActionCoroutine
import app.search.TransformingFlow
import app.section.DiffableItem
import app.section.OnItemCheckedListener
import app.section.SectionUtils
import app.section.SelectionMode
import app.ui.clicks
import app.ui.editorActions
import app.ui.textChanges
import com.cyroren.pz.R
import com.cyroren.pz.databinding.DialogFacetBinding
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.FilterFacet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class FacetFilterDialog : BottomSheetDialogFragment(), OnItemCheckedListener {

    private val viewBinding: DialogFacetBinding by viewBinding(DialogFacetBinding::bind)
    /**
     * Starts as ACTION_SELECT; onFilterChecked turns it into ACTION_CLEAR while any filter is
     * checked and back when none is, matching the label.
     */
    var selectAction = ACTION_SELECT
    /**
     * Built on first access with this dialog as its listener.
     */
    val adapter: FilterSectionAdapter by lazy(FacetArgumentSupplier<FilterSectionAdapter>(this, 0))
    /**
     * Read from the arguments on first access, so the arguments must be set before onDismiss runs.
     */
    private val requestKey: String by lazy(FacetArgumentSupplier<String>(this, 1))
    val facet: FilterFacet by lazy(FacetArgumentSupplier<FilterFacet>(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.dialog_facet, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on any dismissal, whatever closed the sheet, so the result carries the checked
        // states the facet holds at that point.
        setFragmentResult(requestKey, bundleOf(RESULT_KEY_FACET to facet))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().setOnShowListener(BottomSheetShowListener(this, 2))

        with(viewBinding) {
            val facetNameView = facetName
            val inputView = searchInput
            val listView = filterList

            facetNameView.text = facet.name

            val selectionView = selectAll
            // Same rule as the adapter's: a "[]" in the facet type means multi-choice, and only
            // then is the select-all view shown.
            val selectionMode = when {
                facet.type.contains("[]", false) -> SelectionMode.MULTI_CHOICE
                else -> SelectionMode.SINGLE_CHOICE
            }
            selectionView.visibility = if (selectionMode == SelectionMode.MULTI_CHOICE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The label starts as select-all whatever the initial states are; it only changes once
            // onFilterChecked runs.
            selectionView.setText(R.string.select_all)

            // Every collector runs in the view lifecycle scope, so it stops when the view is
            // destroyed, not when the fragment is.
            SwitchFlow(
                TransformingFlow(inputView.textChanges(), 23),
                FacetDialogAction(this@FacetFilterDialog, null, 0),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            // Each editor action is mapped to the field's text at that moment.
            SwitchFlow(
                inputView.editorActions().map { inputView.text },
                MultiActionSuspendLambda(12, null, this, this@FacetFilterDialog),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                cancelButton.clicks(),
                FacetDialogAction(this@FacetFilterDialog, null, 1),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                clearButton.clicks(),
                FacetDialogAction(this@FacetFilterDialog, null, 2),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                applyButton.clicks(),
                MultiActionCoroutine(this, null, 6),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                selectionView.clicks(),
                ActionCoroutine(11, null, this@FacetFilterDialog, this),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            // The ConcatAdapter starts with no children and is handed to SectionUtils.addSections
            // together with the facet adapter.
            val subAdapters = arrayOf<RecyclerView.Adapter<*>>()
            val adapters = ConcatAdapter(*subAdapters)
            SectionUtils.addSections(adapters, adapter)

            listView.adapter = adapters

            // The cast requires the list's layout manager to be a LinearLayoutManager; its
            // orientation is passed to the divider.
            val orientation =
                (listView.layoutManager as LinearLayoutManager).orientation

            listView.addItemDecoration(
                SectionDividerDecoration(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.divider_grey
                    ), orientation
                ).apply {
                    addSection(adapter)
                }
            )

            // A facet with null data shows an empty list.
            adapter.submitList(facet.data ?: emptyList<Filter>(), null)
        }
    }

    /**
     * Example: with two filters checked, unchecking one still leaves one checked, so the action
     * stays clear; unchecking the last sets the action and label back to select.
     */
    override fun onFilterChecked(item: DiffableItem<*>, position: Int, isChecked: Boolean) {
        val filter = item as Filter

        // Matches by key; when data is null or no entry has that key, nothing changes.
        facet.data?.find { it.key == filter.key }?.checked = isChecked

        // The == true comparison counts null data as nothing checked.
        if (facet.data?.any { it.checked } == true) {
            selectAction = ACTION_CLEAR
            viewBinding.selectAll.setText(R.string.select_nothing)
        } else {
            selectAction = ACTION_SELECT
            viewBinding.selectAll.setText(R.string.select_all)
        }
    }

    companion object {
        /**
         * Argument keys a caller must fill in the dialog's arguments before it is shown.
         */
        const val ARG_REQUEST_KEY = "args_request_key"
        const val ARG_FACET = "args_facet"

        private const val ACTION_CLEAR = "action_clear"
        private const val ACTION_SELECT = "action_select"
        private const val RESULT_KEY_FACET = "result_key_facet"
    }
}
