/*
 * Base fragment that ties a view binding and a view model to the fragment lifecycle. onAttach runs
 * injectDependencies before the superclass attaches, and onCreate takes the view model from the
 * hosting RedirectActivity's factory, or launches fragmentCreateViewModel when that factory is
 * unset. onCreateView builds the binding with createBinding and calls setupViews, and
 * onViewCreated then calls setupListeners and observeData. Each later lifecycle callback forwards
 * its matching DeleteStatement event to the view model.
 */
package app.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity
import payment.ThemeChangeListener as FragmentCallbacks

/**
 * Base fragment handling binding boilerplate.
 */
abstract class BaseBindingFragment2<VM : BaseViewModel, B : ViewBinding> :
    Fragment(), FragmentCallbacks {

    /**
     * Assigned in onCreate only when the activity's factory is set; onDestroy checks whether it
     * was ever assigned.
     */
    lateinit var viewModel: VM
    @JvmField
    var binding: B? = null
    /** The SDK's other screens name the binding so. */
    val _binding: B? get() = binding

    @JvmField
    var navigator: CardSink? = null
    @JvmField
    var coordinator: SPayDataContract? = null

    abstract fun injectDependencies()
    abstract fun getViewModelClass(): Class<VM>
    open fun createBinding(): ViewBinding? = null

    open fun setupViews() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun observeData() {}

    final override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's factory may not have been set yet
        val factory = try {
            (requireActivity() as RedirectActivity).viewModelFactory
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (factory != null) {
            viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
            viewModel.dispatch(DeleteStatement.ON_CREATE)
        } else {
            // This path is deferred to the lifecycle scope and sends no ON_CREATE event here.
            lifecycleScope.launch { fragmentCreateViewModel(this@BaseBindingFragment2) }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The default createBinding returns null, so a subclass that does not override it throws
        // MissingBindingException on the next line.
        binding = createBinding() as B?
        val view = binding?.root ?: throw MissingBindingException
        setupViews()
        return view
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Without a view model, the host activity is finished and no ON_DESTROY event is sent.
        if (!::viewModel.isInitialized) {
            requireActivity().finish()
            return
        }

        viewModel.dispatch(DeleteStatement.ON_DESTROY)
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispatch(DeleteStatement.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(DeleteStatement.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatch(DeleteStatement.ON_START)
    }

    override fun onStop() {
        super.onStop()
        viewModel.dispatch(DeleteStatement.ON_STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = binding?.root ?: throw MissingBindingException
        // Returning CONSUMED keeps insets from reaching the root's children.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }

        setupListeners()
        observeData()
    }
}

/** The name the SDK's helpers screen gives its base fragment. */
typealias BaseSpayBindingFragmentImpl<VM, B> = BaseBindingFragment2<VM, B>
