/*
 * Runs the order-cancellation screen. Its text and title show the display order number from the
 * arguments, and the submit button starts the cancel request through the view model. Results come
 * back on the view model's state flow, which is collected only while the view is started. The view
 * model is created lazily from the injected factory, with creation extras from
 * CreationExtrasProvider.
 */
package app.cart2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.shell.BaseFragment
import app.ui.UiUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.CancelOrderFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CancelOrderFragment: BaseFragment() {

    val viewBinding: CancelOrderFragmentBinding by viewBinding(CancelOrderFragmentBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.cancel_order_fragment
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event on every resume, so coming back to this screen from elsewhere
        // counts again.
        AnUtils.logFirebaseEvent("экран_ОтменаЗаказа")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        with (viewBinding) {
            msg.text = getString(
                R.string.format_order_cancellation_reason,
                arguments?. getString("args_display_order_id")
            )

            // Clicks are collected in the view's lifecycle scope, so collection stops when the
            // view is destroyed. Each click launches its own request in viewModelScope, so the
            // request keeps running across view recreation.
            with(UiUtils) { submitButton.clicksFlow() }
                .onEach {
                    // requireArguments throws if the fragment has no arguments. A missing order id
                    // reads as 0, and a missing display id reads as null.
                    val arguments = requireArguments()
                    viewModel.viewModelScope.launch {
                        OrderCollector(
                            viewModel,
                            arguments.getLong("args_order_id"),
                            arguments.getString("args_display_order_id"),
                            arguments.getBoolean("args_is_certificate")
                        ).run()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        val stateFlow = viewModel.stateFlow
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            CancelOrderCollector(stateFlow, viewLifecycleOwner, this@CancelOrderFragment).run()
        }
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated, otherwise the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The owner is resolved lazily and shared by the store and extras producers
    private val viewModel: CancelOrderViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        .let { owner ->
            createViewModelLazy(
                CancelOrderViewModel::class,
                { owner.value.viewModelStore },
                CreationExtrasProvider(owner),
                { viewModelFactory }
            )
        }

    /**
     * The "order cancelled" dialog's OK: leaves this screen. The dialog calls it twice (as it does
     * [handleDialogCancel]); each call queues a pop of the back stack, so the order's screen under it
     * closes as well.
     */
    fun closeDialog() {
        navigateBack()
    }

    /** The "order cancelled" dialog dismissed without OK: the same as [closeDialog]. */
    fun handleDialogCancel() = closeDialog()

    override fun getTitle(context: Context): String {
        // Without arguments the title gets an empty string. With arguments but no display id key,
        // it gets null.
        val displayOrderNumber = if (arguments != null) {
            arguments?.getString("args_display_order_id")
        } else {
            ""
        }
        return context.getString(R.string.format_order_cancellation, displayOrderNumber)
    }
}
