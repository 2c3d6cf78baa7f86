/*
 * Works as a zero-argument factory whose kind picks what it builds. Kind 0 returns the fragment's
 * view model factory, and kinds 1–7 each wrap one adapter event stream: kinds 2 and 3 through
 * asSharedFlow, the others through UiUtils.asEventFlow. Any other kind builds a StateSection. The
 * fragment passes each instance to lazy(), so each one runs at most once per property.
 */
package app.pelnetia

import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui.UiUtils
import com.cyroren.pz.R
import kotlinx.coroutines.flow.asSharedFlow

class PelneTiaProvider(private val fragment: PelneTiaFragment, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // This returns a lateinit property, so it throws if the fragment has not assigned
                // it yet.
                return fragment.viewModelProvider
            }
            1 -> {
                return UiUtils.asEventFlow(fragment.adapter.getOtherEvents())
            }
            2 -> {
                return fragment.adapter.getQuantityChangeEvents()
                    .asSharedFlow()
            }
            3 -> {
                return fragment.adapter.getLimitEvents()
                    .asSharedFlow()
            }
            4 -> {
                return UiUtils.asEventFlow(fragment.adapter.getFavoriteEvents())
            }
            5 -> {
                return UiUtils.asEventFlow(fragment.adapter.getNoticeEvents())
            }
            6 -> {
                return UiUtils.asEventFlow(fragment.adapter.recipeEvents())
            }
            7 -> {
                return UiUtils.asEventFlow(fragment.adapter.expirationEvents())
            }
            else -> {
                // The empty state shows the label_favorites_empty message with a retry button that
                // is enabled.
                val create = EmptyStateBuilder()
                create.message = fragment.getString(R.string.label_favorites_empty)
                create.buttonText = fragment.getString(R.string.button_retry)
                create.retryEnabled = true
                return StateSection(create)
            }
        }
    }
}
