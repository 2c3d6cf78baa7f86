/*
 * Builds the fragment's lazily created pieces, chosen by kind: the paging adapter's header and
 * footer adapters, its four sections wrapped as adapters, a dialog, the view model provider, and
 * by default a state section. requireContext throws unless the fragment is attached, so the dialog
 * kind needs an attached fragment.
 */
package app.items

import app.adapters.SectionAdapters
import app.section.StateSection
import app.section.EmptyStateBuilder
import com.cyroren.pz.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ViewModelLazyProvider(val fragment: OffersSpecialsFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.pagingAdapter().headerAdapter()
            }
            1 -> {
                return fragment.pagingAdapter().footerAdapter()
            }
            2 -> {
                return SectionAdapters.wrap(fragment.pagingAdapter().headerSection)
            }
            3 -> {
                return SectionAdapters.wrap(fragment.pagingAdapter().loadingSection)
            }
            4 -> {
                return SectionAdapters.wrap(fragment.pagingAdapter().emptySection)
            }
            5 -> {
                return SectionAdapters.wrap(fragment.pagingAdapter().footerSection)
            }
            6 -> {
                // setCancelable(false) keeps back presses and outside taps from closing the
                // dialog, so it ends only through a button. The positive button uses
                // DialogClickListener kind 0 and the negative button kind 1.
                return MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme).setMessage(
                    R.string.text_filter_fav_store_dialog,
                ).setPositiveButton(R.string.label_button_select, DialogClickListener(fragment, 0)).setNegativeButton(
                    R.string.button_cancel,
                    DialogClickListener(fragment, 1),
                ).setCancelable(false).create()
            }
            7 -> {
                return fragment.viewModelProvider
            }
            else -> {
                // Any kind outside 0 to 7 gives a new StateSection with retry enabled and texts
                // read from string resources.
                val config = EmptyStateBuilder()
                config.text = fragment.getString(R.string.message_progres_items)
                config.title = fragment.getString(R.string.label_empty)
                config.buttonText = fragment.getString(R.string.button_retry)
                config.retryEnabled = true
                return StateSection(config)
            }
        }
    }
}
