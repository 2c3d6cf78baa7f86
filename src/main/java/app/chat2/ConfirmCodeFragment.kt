/*
 * Runs the confirmation-code step of a phone login. It shows where the code was sent, takes the
 * code typed by the user or filled in from an SMS, and sends it to ConfirmCodeViewModel. Button
 * taps and resend requests go into the view model's channels, and the fragment collects each
 * result flow while the view is at least STARTED. A confirmed code gives an auth token, which is
 * passed on; when the resulting loading flag turns false inside AuthActivity, that activity
 * finishes. A ResendCodeTimer counts down before a new code may be requested, and each resend
 * result restarts it and may change the delivery type.
 */
package app.chat2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.MultiTextWatcher
import app.ui.cart.AppContext
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.throttleFirst
import app.ui.UiUtils.Companion.getErrorDescription
import app.ui.shell.BaseFragment
import app.ui.UiUtils.Companion.showErrorDialogWithCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logProfileResponse
import com.cyroren.pz.databinding.FragmentConfirmCodeBinding
import com.cyroren.pz.ui.confirm_code.SmsBroadcastReceiver
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import app.data2.ClientSessionManager
import kotlinx.coroutines.flow.first
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.ConfirmResponse
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ConfirmCodeFragment : BaseFragment() {

    /**
     * Both view models get their factory from the injected viewModelFactory, so injection must
     * happen before either one is first read.
     */
    private val viewModel by viewModels<ConfirmCodeViewModel> { viewModelFactory }

    private val sharedViewModel by activityViewModels<AppContext> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewBinding: FragmentConfirmCodeBinding by viewBinding(FragmentConfirmCodeBinding::bind)
    /**
     * A missing argument gives an empty string rather than null. The value is both the login sent
     * with the code and the phone used for resend requests.
     */
    private val phoneNumber: String by lazy { requireArguments().getString("EXTRA_PHONE").orEmpty() }

    /**
     * Read from the arguments in onCreate and may stay null. It is passed unchanged as the second
     * element of each confirm request.
     */
    private var extraType: String? = null
    /**
     * Sets the title and labels. It starts from the arguments and is replaced by each successful
     * resend response. Only sms, flashcall, voice or null are accepted; any other value makes
     * getTitle and updateLabels throw IllegalArgumentException.
     */
    var registerType: String? = null

    private val extraLabel: String by lazy { requireArguments().getString("EXTRA_LABEL").orEmpty() }
    /**
     * Seconds before a resend is allowed. getInt returns 0 when the argument is absent, which
     * gives a zero-length countdown.
     */
    private val resendTimeoutSeconds: Int by lazy { requireArguments().getInt("EXTRA_TIMEOUT") }

    private val extraNumber: String by lazy { requireArguments().getString("EXTRA_NUMBER").orEmpty() }

    var lastTickTime = 0L
    private var resendTimer: ResendCodeTimer? = null

    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Holds the token from the last successful confirm until it is handed to the view model.
     */
    private var authToken: String = ""

    /** The main screen's navigator; null while this screen is shown in another activity. */
    private val navigator: NavigationActivity.Navigator?
        get() = (activity as? NavigationActivity)?.navigator

    /**
     * Called again after a resend changes registerType, so the title follows the current delivery
     * type.
     */
    override fun getTitle(context: Context): String = when (registerType) {
        "sms" -> getString(R.string.title_confirm_code)
        "flashcall" -> getString(R.string.title_confirm_code_call)
        "voice" -> getString(R.string.title_confirm_code_call)
        null -> getString(R.string.title_confirm_code)
        else -> throw IllegalArgumentException()
    }

    override fun getLayoutId(): Int = R.layout.fragment_confirm_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as plain fields rather than lazy values because both may be null and registerType
        // is later overwritten by resend responses.
        extraType = requireArguments().getString("extra_type")
        registerType = requireArguments().getString("type_register")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is given this fragment, so it is cancelled together with the view.
        resendTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so SMS codes are only picked up while the
        // screen is in the foreground.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view each time the screen returns to the foreground.
        AnUtils.trackScreen("экран_КодПодтверждения")
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity().application)
        // Starts SMS Retriever listening for a matching message. The result arrives through the
        // SMS_RETRIEVED_ACTION broadcast registered below.
        client.startSmsRetriever()
        // A new receiver is created on each resume to replace the one unregistered in onPause. Its
        // listener only fills in the input; the user still has to tap confirm.
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver?.listener = { code: String -> viewBinding.codeInput.setText(code) }
        // Android 13 and later require an explicit export flag for a receiver of another app's
        // broadcast. SEND_PERMISSION limits senders to apps that hold that permission.
        if ((Build.VERSION.SDK_INT) >= (33))
            requireActivity().registerReceiver(smsReceiver, IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        else
            requireActivity().registerReceiver(smsReceiver, IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels at this point come from the registerType read in onCreate.
        updateLabels()
        viewBinding.codeInput.addTextChangedListener(MultiTextWatcher(viewBinding.codeInputLayout))
        // Each tap sends the input text as it is at that moment, and throttleFirst sits between
        // the taps and the emission.
        viewBinding.confirm.clicksFlow().map {
            viewBinding.codeInput.text.toString()
        }.throttleFirst().onEach {
            // tryEmit does not suspend. If the one-slot buffer is full, the tap is dropped. A new
            // request cancels collection of the previous one through the view model's
            // flatMapLatest.
            viewModel.confirmChannel.tryEmit(Triple(phoneNumber, extraType, it))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Restores the countdown from saved state when there is one; otherwise starts a full
        // resendTimeoutSeconds countdown.
        startTimer(savedInstanceState)
        // PHONE_HELP
        val phoneHelpParameter = viewModel.phoneHelpParameter
        val phoneHelpOwner = viewLifecycleOwner
        phoneHelpOwner.lifecycleScope.launch {
            phoneHelpOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                phoneHelpParameter.collect {
                    // A null resource or value clears the help text.
                    viewBinding.phoneHelp.text = it.data?.value
                }
            }
        }
        val resendFlow = viewModel.resendFlow
        val resendOwner = viewLifecycleOwner
        resendOwner.lifecycleScope.launch {
            // The view model's channels keep no replay, so a resend result emitted while this
            // collector is stopped is not delivered later.
            resendOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resendFlow.collect {
                    // A resend result updates the timer, the delivery type, the labels and the
                    // title.
                    handleRegisterResult(it)
                }
            }
        }
        val confirmFlow = viewModel.confirmFlow
        val confirmOwner = viewLifecycleOwner
        confirmOwner.lifecycleScope.launch {
            confirmOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                confirmFlow.collect {
                    handleConfirmResult(it)
                }
            }
        }
        val errorFlow = viewModel.errorFlow
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorFlow.collect {
                    // Errors from the error flow get the same dialog as failed requests.
                    showErrorDialogWithCallback(it, requireContext())
                }
            }
        }
        val registerFlow = viewModel.registerFlow
        val registerOwner = viewLifecycleOwner
        registerOwner.lifecycleScope.launch {
            registerOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                registerFlow.collect {
                    // Each register emission restarts the full timeout countdown; the emitted
                    // value is not used.
                    startTimer(null)
                }
            }
        }
        val loadingFlow = viewModel.loadingFlow
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect {
                    // Each flag toggles the spinner. Only a false flag inside AuthActivity reads
                    // the stored client, once, via first().
                    setLoading(it)
                    // Signed in (a client is stored): the sign-in returns OK, and whether the client has a card, to its caller.
                    val client = if (it || activity !is AuthActivity) null else ClientSessionManager(null, viewModel.clientRepository).observeClient().first()
                    if (client != null) requireActivity().run { setResult(Activity.RESULT_OK, Intent().putExtra("has_card", !client.barcode.isNullOrEmpty())); finish() }
                }
            }
        }
    }

    /**
     * The resend link (ResendCodeTimer): asks for a new code for this phone; the link stays off
     * until the next countdown, which the register result starts, runs out.
     */
    fun resendCode() {
        viewBinding.resendCodeText.isEnabled = false
        // tryEmit does not wait, so a request made while an earlier one is still buffered is
        // dropped.
        viewModel.resendChannel.tryEmit(phoneNumber)
    }

    private fun updateLabels() {
        // Voice omits the phone number from the label; sms and null share the same text.
        viewBinding.sentPhoneNumberLabel.text =
            when (registerType) {
                "sms" -> getString(R.string.sent_phone_number_label, phoneNumber)
                "flashcall" -> getString(R.string.sent_phone_number_label_call, phoneNumber)
                "voice" -> getString(R.string.sent_phone_number_label_voice)
                null -> getString(R.string.sent_phone_number_label, phoneNumber)
                else -> throw IllegalArgumentException()
            }

        viewBinding.resendCodeLabel.text =
            when (registerType) {
                "sms" -> getString(R.string.label_resend_code_ask)
                "flashcall" -> getString(R.string.label_resend_code_ask_call)
                "voice" -> getString(R.string.label_resend_code_ask_voice_call)
                null -> getString(R.string.label_resend_code_ask)
                else -> throw IllegalArgumentException()
            }
    }

    /**
     * A success with data is passed on as follows. nextTry is stored under STATE_TICK, and
     * startTimer treats it as seconds: nextTry 30 gives a 30000 ms countdown. registerType is then
     * replaced and the labels and title are redrawn. A success without data, or a loading status,
     * changes nothing.
     */
    private fun handleRegisterResult(
        result: Resource<AuthResponse>
    ) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val response = result.data ?: return
                val args = Bundle().apply {
                    putLong(STATE_TICK, response.nextTry)
                }
                startTimer(args)
                registerType = response.typeRegister
                updateLabels()
                // getTitle reads the new registerType, so this call must come after the assignment
                // above.
                updateTitle(getTitle(requireContext()))
            }
            Resource.Status.ERROR -> {
                // An error result with no error object returns without showing a dialog.
                showErrorDialogWithCallback(
                        result.error ?: return, requireContext()
                )
            }
            Resource.Status.LOADING -> Unit
        }
    }

    private fun handleConfirmResult(
        result: Resource<ConfirmResponse>
    ) {
        // Called for every status, so the spinner follows the confirm request whatever its
        // outcome.
        setLoading(result.isLoading)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data
                // A success without a body moves the main screen to another section. Outside
                // NavigationActivity the navigator is null and nothing happens.
                if (data == null) {
                    navigator?.openSection(2)
                    return
                }
                authToken = data.authToken
                // The token goes on through loadingChannel. The loading flag that comes back
                // finishes the login in onViewCreated.
                viewModel.sendAuthToken(authToken)
            }
            Resource.Status.ERROR -> {
                // Non-HTTP errors log code 0. With no error at all, both parts are null.
                val code = result.error?.let { (it as? HttpException)?.code() ?: 0 }
                val description = result.error?.let { getErrorDescription(it, requireContext()) }
                logProfileResponse("$code $description", false)
                result.error?.let {
                    showErrorDialogWithCallback(it, requireContext())
                }
            }
            Resource.Status.LOADING -> Unit
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps the button's space in the layout, while GONE removes the progress bar
        // from the layout.
        viewBinding.confirm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        viewBinding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Saved state holds seconds, and both paths convert to milliseconds: a timeout of 60 gives
     * 60000. Without STATE_TICK in the bundle, the timeout argument is used as the fallback. Any
     * running timer is cancelled first, so only one countdown drives the resend link.
     */
    private fun startTimer(savedInstanceState: Bundle?) {
        var tick = (resendTimeoutSeconds * 1000).toLong()
        if (savedInstanceState != null) {
            tick = savedInstanceState.getLong(STATE_TICK, resendTimeoutSeconds.toLong()) * 1000
        }
        resendTimer?.cancel()
        resendTimer = ResendCodeTimer(tick, this)
        resendTimer?.start()
    }

    companion object {
        /**
         * Key for the remaining seconds passed to startTimer in a Bundle.
         */
        private const val STATE_TICK = "state_tick"
    }
}
