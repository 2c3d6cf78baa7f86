/*
 * Fragment screen with a title and auth and close buttons, whose binding holds the root and three
 * child views. The view model's stateHolder is collected with STARTED as the lifecycle state. Each
 * button gets its own click listener with a separate LongRef and a distinct mode number. Theme
 * changes are pushed to the title and both buttons.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.lifecycle.FlowCollectorTask
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class LogoutFragment :
    BaseBindingFragment2<LogoutViewModel, CardPaymentModel>() {

    override fun injectDependencies() {
        GlobalExceptionHandler.dependencyGraph?.run {
            component.run {
                navigator = apiClientProvider.get() as CardSink
                coordinator = tokenProvider.get() as SPayDataContract
                createResourceProvider()
            }
        }
    }

    override fun getViewModelClass(): Class<LogoutViewModel> = LogoutViewModel::class.java

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_logout, null, false)
        var id = R.id.spay_sll_btn_auth
        val btnAuth = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
        if (btnAuth != null) {
            id = R.id.spay_sll_btn_close
            val btnClose = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
            if (btnClose != null) {
                id = R.id.spay_sll_group_logout
                // The group is only checked for presence and not kept in the binding; if it is
                // absent, the exception names the group's id.
                if (ViewBindings.findChildViewById<Group>(view, id) != null) {
                    id = R.id.spay_sll_tv_title
                    val tvTitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
                    if (tvTitle != null) {
                        return CardPaymentModel(view as ConstraintLayout, btnAuth, btnClose, tvTitle)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val logoutBinding = binding
        val stateStream = viewModel.stateHolder
        val state = Lifecycle.State.STARTED
        // The fragment itself is passed alongside the binding to the collector task.
        lifecycleScope.launch(
            block = FlowCollectorTask(this, state, stateStream, null, logoutBinding, this, 12)
        )
    }

    override fun setupListeners() {
        setupClickListeners()
    }

    override fun setupClickListeners() {
        // Each listener gets its own LongRef, so a value one button stores there never affects the
        // other button.
        val closeClickRef = kotlin.jvm.internal.Ref.LongRef()
        binding!!.btnClose.setOnClickListener(LogoutClickListener(closeClickRef, this, 0))

        val authClickRef = kotlin.jvm.internal.Ref.LongRef()
        binding!!.btnAuth.setOnClickListener(LogoutClickListener(authClickRef, this, 1))
    }

    override fun onThemeChanged() {
        // binding!! throws NullPointerException if the binding is absent when the theme changes.
        binding!!.run {
            tvTitle.onThemeChanged()
            btnAuth.onThemeChanged()
            btnClose.onThemeChanged()
        }
    }
}
