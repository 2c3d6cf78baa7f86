/*
 * Shows a fraud-deny block screen with a title, message, local session id and a button that closes
 * the redirect activity. The binding is built by hand from the inflated layout and fails fast when
 * a required view is absent. Two view-model flows are collected into the message and session id
 * views only while the fragment is at least STARTED. The start and stop lifecycle callbacks are
 * forwarded to the view model as events. Dependency injection sets the navigator and coordinator
 * from a shared component graph when one is present.
 */
package app.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudDenyBlockFragment :
    BaseBindingFragment2<FraudDenyViewModel, FraudDenyBlockBinding>() {
    override fun getViewModelClass() = FraudDenyViewModel::class.java

    override fun createBinding(): FraudDenyBlockBinding {
        // The layout is inflated with no parent and without attaching, so the returned view is the
        // detached root that the binding owns.
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny_block, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.spay_fdb_actv_local_session_id
        // Each lookup first moves id to the view being sought, so a failure reports the first
        // missing view; for example, a missing message view leaves id at spay_fdb_actv_message.
        val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_fdb_actv_message
            val message = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (message != null) {
                id = R.id.spay_fdb_actv_title
                val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (title != null) {
                    id = R.id.spay_fdb_llc_container
                    // The container is checked only for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                        // The layout root must itself be a LinearLayoutCompat, otherwise this cast
                        // throws ClassCastException.
                        val root = view as LinearLayoutCompat
                        id = R.id.spay_fdb_mb_return_to_shop
                        val returnToShop = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (returnToShop != null) {
                            return FraudDenyBlockBinding(root, localSessionId, message, title, returnToShop)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeData runs after super, which is where it installs the return-to-shop click
        // listener on the binding.
        observeData()
    }

    override fun onThemeChanged() {
        // Views are reached only through the binding, and MissingBindingException is thrown if it
        // is gone.
        with(_binding ?: throw MissingBindingException) {
            title.onThemeChanged()
            message.onThemeChanged()
            localSessionId.onThemeChanged()
            returnToShop.onThemeChanged()
        }
    }

    override fun setupViews() {
        with(_binding ?: throw MissingBindingException) {
            // Null order states are dropped, so the message view only ever receives non-null
            // values.
            val messageFlow = viewModel.orderStateFlow.filterNotNull()
            val state = Lifecycle.State.STARTED
            lifecycleScope.launch {
                // Collection is cancelled whenever the fragment drops below STARTED and begins
                // again on return, so views are not updated while stopped.
                repeatOnLifecycle(state) {
                    messageFlow.collect {
                        message.setHightlightedTexts(it)
                    }
                }
            }
            val localSessionIdFlow = viewModel.localSessionIdTextFlow
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    localSessionIdFlow.collect {
                        localSessionId.text = it
                    }
                }
            }
        }
    }

    override fun observeData() {
        with(_binding ?: throw MissingBindingException) {
            // The click closes the host only when it is a RedirectActivity; in any other activity
            // the button does nothing.
            returnToShop.setOnClickListener {
                (activity as? RedirectActivity)?.finish()
            }
        }
    }

    override fun injectDependencies() {
        val component = SdkComponentHolder.dependencyGraph
        // Without a component nothing is injected, and the navigator and coordinator keep their
        // previous values.
        if (component != null) {
            val sPayComponent = component.component
            // Both provider results are cast without checks, so a provider of another type makes
            // this throw ClassCastException.
            navigator = sPayComponent.apiClientProvider.get() as CardSink
            coordinator = sPayComponent.tokenProvider.get() as SPayDataContract
        }
    }

    override fun onStart() {
        super.onStart()
        // This and the stop event in onStop are sent in pairs, so the view model can tell when the
        // screen is visible.
        viewModel.handleEvent(GlobalExceptionHandler.onStartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(GlobalExceptionHandler.onStopEvent)
    }
}
