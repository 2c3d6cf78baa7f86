package app.payment

import app.ui.DispatchingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block DialogPresenterCoroutine hands to repeatOnLifecycle: each time it runs it collects
 * [flow] into the screen collector that [index] picks, which works on [receiver] and [target].
 */
class FlowCollectorLambda(
    private val flow: Flow<*>,
    completion: Continuation<*>?,
    private val receiver: Any?,
    private val target: Any?,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            // The helpers screen's error alerts: receiver is its binding, target the context the
            // alert's text is shown in.
            1 -> flow.collect { alert ->
                android.widget.Toast.makeText(target as android.content.Context, alert as CharSequence, android.widget.Toast.LENGTH_LONG).show()
            }
            // The no-matching-cards screen's notice: target is the fragment it is shown in.
            8 -> flow.collect { notice ->
                notice as OneTimeEvent<*>?
                if (notice != null && !notice.hasBeenHandled) {
                    notice.hasBeenHandled = true
                    android.widget.Toast.makeText((target as androidx.fragment.app.Fragment).requireContext(), notice.content as Int, android.widget.Toast.LENGTH_LONG).show()
                }
            }
            // The card choice screen's order sum: receiver is its binding, target the context the
            // sums are resolved with.
            7 -> flow.collect(DispatchingCollector(19, receiver, target))
            // The logout dialog's title: receiver is its binding (CardPaymentModel).
            10 -> flow.collect { title -> (receiver as CardPaymentModel).tvTitle.text = title as CharSequence? }
            // The loading screen's text: receiver is the fragment holding the LoadingBinding,
            // target the context the text is resolved with.
            15 -> flow.collect(DispatchingCollector(24, receiver, target))
            else -> throw IllegalArgumentException("index $index")
        }
    }
}
