/*
 * Builds the confirmation screen when the view is created. It shows the address the code went to
 * and feeds the session into the view model. Each confirm tap pushes the code field's text. It
 * then collects the confirmation's Resource states while the view is started and closes the screen
 * on success.
 */
package app.confirmemail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dispatch2.TaggedDispatcher
import app.ui.UiUtils
import app.ui.clicks
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.EmailValidateResponse
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The email confirmation screen. The profile screen opens it with the EmailValidateResponse of the
 * confirmation request under "ARG_RESPONSE"; the graph's injectors fill both fields below. The code
 * the user enters is confirmed for the response's session (validateEmailConfirm); once it is, the
 * profile is told ("confirm_request_key") and the screen closes.
 */
class ConfirmEmailFragment : BaseFragment() {

    /**
     * It must be set before the view model is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var resumeHelper: TaggedDispatcher

    /**
     * The view model is created on first access, by the injected factory.
     */
    val viewModel: ConfirmEmailViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_confirm_email

    override fun getTitle(context: Context): String = context.getString(R.string.title_confirm_email)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val response = requireArguments().getParcelable<EmailValidateResponse>("ARG_RESPONSE")!!
        view.findViewById<TextView>(R.id.sent_email_label).text = getString(R.string.format_email_code_sent, response.email)
        val code = view.findViewById<TextView>(R.id.code_input)
        val progress = view.findViewById<View>(R.id.progress)
        // Each tap sends the field's current text, read at tap time. Collection lives in the view
        // lifecycle scope and stops with the view.
        view.findViewById<View>(R.id.confirm).clicks()
            .onEach { viewModel.b.tryEmit(code.text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // sessions replays its latest value, so the session is still there when the confirmation
        // is collected later. It is replayed again on each restart.
        viewModel.sessions.tryEmit(response.session)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // flowWithLifecycle cancels the collection below STARTED and starts it again when the
            // view is started once more.
            viewModel.confirmation.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { value ->
                val resource = value as Resource<*>
                progress.isVisible = resource.isLoading
                when (resource.status) {
                    Resource.Status.LOADING -> Unit
                    Resource.Status.SUCCESS -> {
                        // The result is set before navigating back, so the profile screen gets it.
                        setFragmentResult("confirm_request_key", Bundle())
                        navigateBack()
                    }
                    Resource.Status.ERROR -> resource.error?.let { UiUtils.showErrorDialog(requireContext(), it) }
                }
            }
        }
    }
}
