/*
 * Drives the phone-number entry screen, which serves two flows: sign-in and phone change. The
 * string argument under AUTH_TYPE picks the flow. onViewCreated feeds the phone field, the consent
 * chip and the type into AuthViewModel's state flows. Each confirm press saves the phone, clears
 * the confirmation session and emits the phone into one of two request channels. The view model's
 * four result flows are collected while the view is STARTED, and each result goes through
 * handleAuthState. That function toggles the progress indicator, navigates to code confirmation,
 * sends a token on to registration, or shows an error.
 */
package app.auth.fragment

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.items2.AuthNavDirections
import app.ui.MultiTextWatcher
import app.ui.PhoneNumberWatcher
import app.ui.cart.AppContext
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.setLinkText
import app.ui.shell.BaseFragment
import app.ui.showErrorDialogWithCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentAuthBinding
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.checkedChanges

class AuthFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read only on first access of authViewModel, so viewModelFactory must be
     * injected before onViewCreated runs, or the lateinit access throws.
     */
    private val authViewModel by viewModels<AuthViewModel> {
        viewModelFactory
    }
    val viewModel: AuthViewModel
        get() = authViewModel

    private val changePhoneViewModel by activityViewModels<AppContext>()

    override fun getLayoutId(): Int = R.layout.fragment_auth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the argument into the view model so that isSubmitEnabled, the call switch and the
        // confirm branch follow it instead of the default "TYPE_AUTH".
        viewModel.typeState.value = authType
        binding.phoneEditText.addTextChangedListener(MultiTextWatcher(binding.phoneContainer))
        binding.phoneEditText.addTextChangedListener(PhoneNumberWatcher())
        // Runs on every edit, including those made by the watchers above. The stored text,
        // formatting included, is what isSubmitEnabled measures against 18.
        binding.phoneEditText.doAfterTextChanged {
            viewModel.phoneState.value = it.toString()
        }
        // This cap equals the exact length isSubmitEnabled requires, so confirm can only enable
        // when the field is at its limit.
        binding.phoneEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
        // handlePhoneFocusChange removes this listener on its first call, so it fires at most once
        // per view.
        binding.phoneEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                handlePhoneFocusChange(binding, hasFocus)
            }

        // Unticked, the chip blocks submitting in sign-in; in phone change it is ignored.
        binding.chipPersonalData.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agreedState.value = isChecked
        }

        // Only sets the confirm button's selected look; the switch state is not passed to the view
        // model here.
        binding.switchCall.checkedChanges()
            .onEach { useCall: Boolean ->
                binding.confirm.isSelected = useCall
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each of the two calls marks a different substring of the privacy text, linking it to a
        // URL from string resources.
        binding.privacyTextView.setLinkText(
            markPart = "политикой обработки персональных данных",
            onMarkClickListener = {
                launchUrl(R.string.link_policy)
            }
        )
        binding.privacyTextView.setLinkText(
            markPart = "пользовательским соглашением",
            onMarkClickListener = {
                launchUrl(R.string.link_agreement)
            }
        )
        // If the text is null, filterNotNull drops the press. Otherwise "TYPE_AUTH" sends the
        // phone to phoneRequestChannel, and any other type, such as "TYPE_CHANGE_PHONE", sends it
        // to codeRequestChannel.
        binding.confirm.clicksFlow()
            .map { binding.phoneEditText.text?.toString() }
            .filterNotNull()
            .onEach { phone ->
                viewModel.preferencesRepository.setPhone(phone)
                viewModel.preferencesRepository.setConfirmationSession(null)
                // tryEmit does not suspend: with one extra buffer slot it succeeds when there is
                // room, otherwise it returns false and this phone is not sent.
                if (viewModel.typeState.value == "TYPE_AUTH") viewModel.phoneRequestChannel.tryEmit(phone)
                else viewModel.codeRequestChannel.tryEmit(phone)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Falling below STARTED cancels this collection, and with it any call still running inside
        // the view model's mapLatest or flatMapLatest; returning to STARTED subscribes afresh.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.phoneRequestResult.collect { handleAuthState(this@AuthFragment, it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.codeRequestResult.collect { handleAuthState(this@AuthFragment, it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.sessionResult.collect { handleAuthState(this@AuthFragment, it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.registerResult.collect { handleAuthState(this@AuthFragment, it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The three inputs are StateFlows, so combine emits at once and the button
                    // state is set as soon as collection starts.
                    viewModel.isSubmitEnabled.collect {
                        binding.confirm.isEnabled = it
                    }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.typeFlow.collect {
                        // "TYPE_AUTH" shows the call switch; every other value hides it.
                        binding.switchCall.isVisible = it == "TYPE_AUTH"
                    }
                }
            }
        }
    }

    /**
     * The binding wraps the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentAuthBinding::bind)

    /**
     * The phone field's first focus: its text is set again so PhoneNumberWatcher puts the mask in,
     * then the cursor goes to the end (as the tree's other phone forms do); it runs once.
     */
    private fun handlePhoneFocusChange(binding: FragmentAuthBinding, hasFocus: Boolean) {
        val editText = binding.phoneEditText
        // Re-setting the same text also fires doAfterTextChanged, so phoneState receives the
        // reformatted text.
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post { editText.setSelection(editText.length()) }
    }

    /** Opens the link held by the string resource in the browser. */
    private fun launchUrl(@StringRes urlRes: Int) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))))
    }

    /**
     * INVISIBLE keeps the button's space in the layout while the progress view takes over; the
     * progress view uses GONE when hidden.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.confirm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Read on first use; requireArguments throws if the fragment has no arguments.
     */
    private val authType by lazy { requireArguments().getString(AUTH_TYPE) }

    override fun getTitle(context: Context): String {
        // Any value other than "TYPE_AUTH", null included, gets the change-phone title.
        return if (authType == "TYPE_AUTH")
            getString(R.string.title_auth)
        else getString(R.string.title_change_phone)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs it again.
        AnUtils.logFirebaseEvent("экран_ВводНомераТелефона")
    }

    companion object {
        /** The argument keys ScreenFactory.newProfileFragment builds this screen with. */
        const val AUTH_TYPE = "ARG_TYPE"

        @JvmStatic
        fun newInstance(type: String?, profileType: String?) = AuthFragment().apply {
            arguments = bundleOf(AUTH_TYPE to type, "ARG_PROFILE_TYPE" to profileType)
        }

        private fun setLoading(fragment: AuthFragment, isLoading: Boolean) {
            fragment.setLoading(isLoading)
        }

        /**
         * Shared by all four result collectors, including registerResult, so the outcome of a
         * registration request also arrives here.
         */
        fun handleAuthState(fragment: AuthFragment, result: Resource<AuthResponse>) {
            when (result.status) {
                Resource.Status.LOADING ->
                    setLoading(fragment, true)

                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data changes nothing, and the progress indicator stays
                    // as it was.
                    val resp: AuthResponse? = result.data
                    if (resp != null) {
                        // Null and "" both count as having no token, which leads to code
                        // confirmation. A present token is handed to registration instead.
                        if (resp.authToken.isNullOrEmpty()) {
                            fragment.navigate(
                                AuthNavDirections.toConfirmCode(
                                    resp.phone,
                                    resp.session,
                                    resp.nextTry.toInt(),
                                    false,
                                    fragment.authType ?: "",
                                    resp.typeRegister,
                                    fragment.viewModel.lastResponse.value
                                )
                            )
                        } else {
                            fragment.viewModel.registerRequestChannel.tryEmit(resp.authToken)
                        }

                    }
                }
                Resource.Status.ERROR -> {
                    // When error is null no dialog appears, but the progress indicator is still
                    // hidden.
                    result.error?.showErrorDialogWithCallback(fragment.requireContext())
                    setLoading(fragment, false)
                }
            }
        }
    }
}
