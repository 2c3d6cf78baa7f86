/*
 * Builds and runs the loading screen. It inflates a layout, checks six required child views one at
 * a time and keeps four of them plus the root in a LoadingBinding. It injects two dependencies
 * from the global graph and starts two collectors on view model flows. It loads a Lottie animation
 * from a resolved string resource. Every binding access throws MissingBindingException when no
 * binding is set, so the theme and listener methods need a created binding.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.search.TransformingFlow
import kotlinx.coroutines.launch
import app.data2.DialogPresenterCoroutine
import spay.sdk.R
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayDotsLoaderView
import text.StringResolver

internal final class LoadingFragment : BaseBindingFragment2<LoadingViewModel, LoadingBinding>() {
    /**
     * The layout is inflated without a parent, so the root ConstraintLayout is used directly as
     * the binding root.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_loading, null, false)
        val root = view as ConstraintLayout
        // id is moved forward before each lookup, so on failure it still names the view that was
        // missing. For example, if the group is absent, id is spay_sll_group_spinner when the loop
        // of checks ends.
        var id = R.id.spay_sll_actv_local_session_id
        val localSessionView = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionView != null) {
            id = R.id.spay_sll_gl_vertical_middle
            // The guideline and the dots loader are only checked for presence and are not kept in
            // the binding.
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.spay_sll_group_spinner
                val group = ViewBindings.findChildViewById<Group>(view, id)
                if (group != null) {
                    id = R.id.spay_sll_lottie_spay_logo
                    val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                    if (lottieView != null) {
                        id = R.id.spay_sll_sdlv_progress
                        if (ViewBindings.findChildViewById<SpayDotsLoaderView>(view, id) != null) {
                            id = R.id.spay_sll_tv_loading_text
                            val loadingTextView = ViewBindings.findChildViewById<SPayTextView>(view, id)
                            if (loadingTextView != null) {
                                return LoadingBinding(root, localSessionView, group, lottieView, loadingTextView)
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        // Raising NullPointerException here makes a layout that lacks any of the six views fail
        // when the binding is created, not at a later view access.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Refreshes both text views for the new theme, then resolves the Lottie string again and
     * passes it to the animation view. A null binding throws MissingBindingException.
     */
    override fun onThemeChanged() {
        (binding ?: throw MissingBindingException).localSessionView.onThemeChanged()
        (binding ?: throw MissingBindingException).loadingText.onThemeChanged()
        // Each theme change resolves the same Lottie string again and gives it to the animation
        // view as a URL.
        val loadingUrl = StringResolver.resolve(requireContext().getString(R.string.spay_ic_sbpay_loading_lottie))
        (binding ?: throw MissingBindingException).spaySllLottieSpayLogo.setAnimationFromUrl(loadingUrl)
    }

    override fun getViewModelClass(): Class<LoadingViewModel> {
        return LoadingViewModel::class.java
    }

    override fun injectDependencies() {
        // When the graph is null, nothing is injected and navigator and coordinator keep their
        // current values.
        val graph = GlobalExceptionHandler.dependencyGraph
        if (graph != null) {
            val component = graph.component
            // These casts throw ClassCastException if the providers return other types.
            navigator = component.apiClientProvider.get() as CardSink
            coordinator = component.tokenProvider.get() as PaymentSdkSettings
        }
    }

    override fun setupViews() {
        val context = requireContext()
        val orderState = viewModel.orderState
        val transformingFlow = TransformingFlow(orderState, 5)
        val state = Lifecycle.State.STARTED
        // Both blocks run in lifecycleScope, so they are cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch(block = DialogPresenterCoroutine(this, state, transformingFlow, null, this, context, 14))
        val orderStatusFlow = viewModel.orderStatusFlow
        lifecycleScope.launch(block = LifecycleCollector(this, state, orderStatusFlow, null, this, 20))
    }

    override fun setupListeners() {
        val context = requireContext()
        val lottieRes = R.string.spay_ic_sbpay_loading_lottie
        // This uses the same Lottie string as onThemeChanged, so the first animation matches the
        // one set after a theme change.
        val loadingUrl = StringResolver.resolve(context.getString(lottieRes))
        (binding ?: throw MissingBindingException).spaySllLottieSpayLogo.setAnimationFromUrl(loadingUrl)
        val loadingUrl2 = StringResolver.resolve(requireContext().getString(lottieRes))
        (binding ?: throw MissingBindingException).spaySllLottieSpayLogo.setAnimationFromUrl(loadingUrl2)
    }
}
