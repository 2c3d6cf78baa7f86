package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import spay.sdk.R

/**
 * One listener class serves several click targets; type decides how owner and data are cast, and
 * clickTimeRef holds the last handled click time.
 */
class DebouncedClickListener2(
    private val clickTimeRef: Ref.LongRef,
    private val owner: Any,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {
    // Clicks that come less than 400 ms after the last handled one are ignored
    override fun onClick(view: View?) {
        // Each type expects one exact owner and data pair; any other pairing throws
        // ClassCastException when clicked.
        when (type) {
            0 -> {
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    // The time is stored before the callback runs, so the click still counts as
                    // handled even if the callback throws.
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    (owner as ItemsRepository).onItemClick.invoke(data as RepositoryItem)
                }
            }

            1 -> {
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    (owner as DelegateProviderHolder).onItemClick.invoke(data as DelegateProvider)
                }
            }

            2 -> {
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    ((owner as HintViewHolder)
                        .hintCloseActionListener as (HintHelperItem) -> Unit)
                        .invoke(data as HintHelperItem)
                }
            }

            3 -> {
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    (owner as OptionViewHolder).onItemClick.invoke(data as OptionItem)
                }
            }

            else -> {
                // Every type other than 0 to 3 falls here, so both casts must fit this branch.
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    (owner as CheckoutRequest).binding.messageText?.setText(R.string.spay_empty_string)
                    ((data as LifecycleHolder).viewModel() as PhoneInputHandler).handle(PhoneInputBinding.RESET)
                }
            }
        }
    }
}
