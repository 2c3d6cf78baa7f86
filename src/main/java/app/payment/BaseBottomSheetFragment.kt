/*
 * Base class for SDK bottom-sheet dialogs that join a view model and a view binding. Subclasses
 * inject dependencies, name their view-model class and supply a binding. The base builds the view
 * model from the hosting RedirectActivity's factory, inflates the view from the binding, and opens
 * the sheet fully expanded with hiding allowed. The hooks run in order: onViewBound right after
 * the binding is created, then onViewReady after the sheet behavior and window are set up.
 */
package app.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.favorites.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity

abstract class BaseBottomSheetFragment<VM : BaseSPayViewModel, B : ViewBinding> :
    BottomSheetDialogFragment() {
    var binding: B? = null
        private set
    lateinit var viewModel: VM
    lateinit var router: CardSink
        private set
    protected var dialogCallbacks: SPayDataContract? = null

    abstract fun injectDependencies()
    abstract fun getViewModelClass(): Class<VM>
    abstract fun isFullHeight(): Boolean

    open fun onViewBound() {}
    open fun onViewReady() {}
    open fun createBinding(): B? = null

    final override fun onAttach(context: Context) {
        // Runs before super.onAttach, so injected fields are already set when later lifecycle
        // steps use them.
        injectDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.SpayBaseBottomSheetDialog)
        // Gives subclasses a non-null arguments bundle to write into.
        if (arguments == null) arguments = Bundle()
        // Throws ClassCastException if the host activity is not a RedirectActivity.
        val act = requireActivity() as RedirectActivity
        // With no factory, no view model is created and the fragment dismisses itself. viewModel
        // then stays uninitialized, which the isInitialized check in onCreateDialog allows for.
        if (act.viewModelFactory != null) {
            val act2 = requireActivity() as RedirectActivity
            val factory = act2.viewModelFactory!!
            @Suppress("UNCHECKED_CAST")
            this.viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
        } else {
            lifecycleScope.launch { dismiss() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Both view-model states get a close action bound to this fragment, one built with 1 and
        // one with 0.
        if (::viewModel.isInitialized) {
            viewModel.primaryState = DialogCloseAction(this, 1)
            viewModel.secondaryState = DialogCloseAction(this, 0)
        }
        return d
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        // Subclasses must return a non-null binding from createBinding; the default null
        // throws MissingBindingException.
        val root = ((binding ?: throw MissingBindingException) as ViewBinding).root
        onViewBound()
        return root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
            // With skipCollapsed, dragging the sheet down hides it instead of leaving it at a peek
            // height.
            skipCollapsed = true
            addBottomSheetCallback(
                BottomSheetSlideCallback(
                    bottomSheetBehavior = this,
                    baseBottomSheetFragment = this@BaseBottomSheetFragment
                )
            )
        }
        dialog?.apply {
            // The listener gets the same behavior, which is null when the dialog is not a
            // BottomSheetDialog.
            setOnShowListener(
                BottomSheetShowListener(
                    target = behavior,
                    kind = BottomSheetBehavior.STATE_EXPANDED
                )
            )
            window?.let {
                // Lets the sheet draw behind the system bars, so layouts must handle insets
                // themselves.
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        }
        onViewReady()
    }
}
