/*
 * Produces one fragment dependency per kind. Kinds 0 to 6 return event or load-state flows from
 * the items presenter, several wrapped with toStateFlow. Kind 7 builds the favourite-store dialog,
 * 8 checks voice input, 9 returns the view model factory, and any other kind builds an empty-state
 * section. Kind 7 and the default build a new object on every invoke.
 */
package app.items.viewmodel

import com.cyroren.pz.R
import app.ui.UiUtils.Companion.toStateFlow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui.UiUtils
import app.ui.ContextUtils

class FragmentValueSupplier(private val fragment: ItemsFragment, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.getItemsPresenter().getOtherEvents().toStateFlow()
            1 -> return fragment.getItemsPresenter().differ.loadStateFlow
            2 -> return fragment.getItemsPresenter().getLimitEvents()
            3 -> return fragment.getItemsPresenter().getQuantityChangeEvents().toStateFlow()
            4 -> return fragment.getItemsPresenter().getFavoriteEvents().toStateFlow()
            5 -> return fragment.getItemsPresenter().recipeEvents().toStateFlow()
            6 -> return fragment.getItemsPresenter().expirationEvents().toStateFlow()
            // Positive opens store choice and negative unchecks the filter. setCancelable(false)
            // blocks back and outside taps, so one of these buttons must close it.
            7 -> return MaterialAlertDialogBuilder(
                fragment.requireContext(),
                R.style.DialogTheme
            ).setMessage(R.string.text_filter_fav_store_dialog).setPositiveButton(
                R.string.label_button_select,
                DialogClickListener(fragment,0)
            ).setNegativeButton(R.string.button_cancel, DialogClickListener(
                fragment,1)).setCancelable(false).create()

            8 -> return ContextUtils.isVoiceInputAvailable(fragment.requireContext())
            9 -> return fragment.viewModelFactory
            else -> {
                // The section shows the progress message under the empty-state title, with the
                // retry button enabled.
                val builder = EmptyStateBuilder()
                builder.text = fragment.getString(R.string.message_progres_items)
                builder.title = fragment.getString(R.string.label_empty)
                builder.buttonText = fragment.getString(R.string.button_retry)
                builder.retryEnabled = true
                return StateSection(builder)
            }
        }
    }
}
