/*
 * Lists the sorts handed to newInstance and reports the one the user picks back to the caller as a
 * fragment result. The list travels in the arguments under "sorts_List". onViewCreated reads it
 * back, fills the adapter with every sort and marks the checked ones as selected. It then collects
 * the adapter's selections to publish the pick and close.
 */
package app.sort

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.section.addSections
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.SortDialogBinding
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Диалоговый экран выбора варианта сортировки.
 *
 * Пользователь выбирает единственный вариант из переданного списка.
 *
 * @see SortAdapter
 * @see [ItemsSort]
 */
class SortDialogFragment : DialogFragment() {

    companion object {
        /**
         * The sort dialog for these sorts, read back as "sorts_List"; the checked ones open
         * preselected.
         */
        fun newInstance(sorts: List<ItemsSort>): SortDialogFragment =
            SortDialogFragment().apply { arguments = bundleOf("sorts_List" to ArrayList(sorts)) }
    }

    /**
     * The adapter lives as long as the fragment instance, so a recreated view refills the same
     * adapter through setItems.
     */
    private val viewModel by lazy { SortAdapter() }
    /**
     * Bound to the view from onCreateView, so it is usable only while that view exists.
     */
    private val viewBinding: SortDialogBinding by viewBinding(SortDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before onCreateDialog builds the dialog, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window lets the layout's own background show without the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.sort_dialog, container, false)

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the null check smart-cast the arguments.
        val arguments = arguments
        val sorts: List<ItemsSort> = (
            if (arguments != null) {
                // The typed getter exists only from API 33; older versions use the deprecated
                // untyped one, which the suppression covers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelableArrayList("sorts_List", ItemsSort::class.java)
                } else {
                    arguments.getParcelableArrayList<ItemsSort>("sorts_List")
                }
            } else {
                null
            }
            ) ?: emptyList()
        // For example, with three sorts where only the second is checked, all three rows appear
        // and the second opens selected. Missing arguments give an empty list and an empty dialog.
        viewModel.setItems(sorts, sorts.filter(ItemsSort::isChecked))
        // A selection is sent under "request_key_sort" (the key the lists listen to) and dismisses
        // the dialog. Collection is bound to the view lifecycle and ends when the view is destroyed.
        viewModel.selectionChannel.asSharedFlow().onEach {
            setFragmentResult("request_key_sort", bundleOf("result_key_sort" to it))
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.list.adapter = ConcatAdapter().apply { addSections(viewModel) }
    }
}
