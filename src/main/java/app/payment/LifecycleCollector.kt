package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.cart.StateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * The block the SDK's screens launch in their lifecycle scope: each time [owner] reaches [state] it
 * collects [flow] into the screen collector that [kind] picks, which works on [receiver]. Kind 1 is
 * the sandbox bank screen's auth data (StateCollector kind 19 starts the payment screen with it);
 * kind 3 the card choice screen's card lists (StateCollector kind 20 fills its cardsListAdapter); kind 24 the divarication screen's data; kinds 25 and 22 the fraud review hint's verdict and
 * taps; kinds 5 and 9 the no-matching-cards screen's texts and navigation; kind 20 the loading
 * screen's local session id. The collectors of the other kinds the SDK's screens name are declared
 * nowhere, and those kinds throw.
 */
class LifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    completion: Continuation<*>?,
    private val receiver: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            when (kind) {
                1 -> flow.collect(StateCollector(receiver as FakeBankFragment, 19))
                3 -> flow.collect(StateCollector(receiver as CardSelectionFragment, 20))
                // The divarication screen's data into its binding (the SDK's config repository's
                // other answers leave the screen as it is).
                24 -> flow.collect { data ->
                    if (data is DivaricationFragmentData) {
                        val binding = (receiver as DivaricationFragment).binding as DivaricationBinding
                        binding.title.text = data.title
                        binding.subtitle.text = data.subtitle
                        binding.loginButton.text = data.loginButtonText
                        binding.validDataGroup.visibility = if (data.isDataValid) android.view.View.VISIBLE else android.view.View.GONE
                    }
                }
                // The fraud review hint screen's verdict: its form text into the binding.
                25 -> flow.collect { result ->
                    result as FraudMonCheckResult?
                    val text = result?.formParameters?.text
                    if (text != null) (receiver as SpayLayoutFraudReviewHintBinding).spayFrhActvMessage.text = text
                }
                // The fraud review hint screen's taps: cancel closes it (the SDK's reducer has the rest).
                22 -> flow.collect { effect ->
                    effect as OneTimeEvent<*>?
                    if (effect != null && !effect.hasBeenHandled) {
                        effect.hasBeenHandled = true
                        if (effect.content == FraudScreenEvent.CANCEL) (receiver as FraudReviewHintFragment).requireActivity().finish()
                    }
                }
                // The no-matching-cards screen's texts into its binding.
                5 -> flow.collect { state ->
                    state as NoMatchingCardsState
                    val binding = receiver as FragmentObserver
                    binding.headerText.setText(state.header)
                    binding.contentText.setText(state.content)
                }
                // The no-matching-cards screen's navigation: Event.Close closes it.
                9 -> flow.collect { event ->
                    event as OneTimeEvent<*>?
                    if (event != null && !event.hasBeenHandled) {
                        event.hasBeenHandled = true
                        if (event.content == Event.Close) (receiver as NoMatchingCardsFragment).requireActivity().finish()
                    }
                }
                // The loading screen's local session id, shown as it comes.
                20 -> flow.collect { id ->
                    ((receiver as LoadingFragment).binding ?: throw MissingBindingException).localSessionView.text = id as CharSequence?
                }
                else -> throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
