/*
 * Lets the user edit their profile name and e-mail, opt out of notifications and e-mails, confirm
 * their e-mail, sign out or delete the account. Input goes through the fragment into
 * ProfileEditViewModel, whose result flows are collected back here only while the view is STARTED.
 * isLeaving is shared by onPause, the click handlers and the result collectors: whichever of them
 * runs first when the user acts decides whether the close event is logged. Each resume,
 * confirmation-screen result and e-mail check emits on reload, which re-fetches the client and
 * refills the fields with data not yet shown.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentProfileEditBinding
import events.AnalyticsEvent
import events.logEvent
import app.ui.textChanges
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.ui.MultiTextWatcher
import app.ui.clicks
import ui.nameInputFilter
import ui.InputValidator.validateEmailInput as validateEmail
import by.kirich1409.viewbindingdelegate.viewBinding

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileEditFragment : BaseFragment(), MenuProvider {

    /**
     * Must be assigned before viewModel is first read; the viewModels delegate reads it lazily on
     * first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is set once the user acts to leave the screen, so onPause skips the close event.
     * It is cleared again on each resume.
     */
    var isLeaving = false

    val viewModel: ProfileEditViewModel by viewModels { viewModelFactory }

    val viewBinding: FragmentProfileEditBinding by viewBinding(FragmentProfileEditBinding::bind)

    override fun getLayoutId() = R.layout.fragment_profile_edit

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile_edit, menu)
    }

    /**
     * Returns true for the save item whether or not the form passed validation, so the press is
     * always consumed; any other item returns false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) =
        when (menuItem.itemId) {
            R.id.action_save -> {
                AnUtils.logEvent(AnalyticsEvent.PROFILE_EDIT_SAVE)

                // Both values are read before validation and passed on untrimmed, so a name such
                // as " Ann " is saved with its spaces.
                val name = viewBinding.nameInput.text.toString()
                val login = viewBinding.emailInput.text.toString()
                val nameInput = viewBinding.nameInput
                val nameLayout = viewBinding.nameLayout

                var isFormValid = false
                // A hidden name field counts as valid. A visible one holding only whitespace, e.g.
                // "   ", has a trimmed length of 0, so it gets the error and focus and nothing is
                // saved.
                if (nameInput.visibility != View.GONE) {
                    if (TextUtils.getTrimmedLength(nameInput.text) <= 0) {
                        viewBinding.nameInput.requestFocus()
                        nameLayout.error = nameInput.context.getString(R.string.error_not_empty)
                    } else {
                        nameLayout.error = null
                        isFormValid = true
                    }
                } else {
                    isFormValid = true
                }

                // An empty e-mail skips validation and is saved as empty; otherwise validateEmail
                // must return true, and its lambda moves focus to the e-mail field.
                if (isFormValid && (login.isEmpty() ||
                        validateEmail(viewBinding.emailInput, viewBinding.emailLayout) {
                            viewBinding.emailInput.requestFocus()
                        })
                ) {
                    // The opt-out checkboxes are inverted, so a checked box saves the matching
                    // permission as false.
                    viewModel.saveClient(
                        name,
                        login,
                        !viewBinding.notificationsOptOut.isChecked,
                        !viewBinding.emailsOptOut.isChecked
                    )
                }

                true
            }
            else -> false
        }

    override fun onPause() {
        // The close event is logged only when nothing has set isLeaving since the last resume.
        if (!isLeaving)
            AnUtils.logEvent(AnalyticsEvent.PROFILE_EDIT_CLOSE)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isLeaving = false
        AnUtils.logFirebaseEvent("экран_ЛичныйКабинет")

        // Any client collected in viewModel.client is fetched again each time the screen resumes.
        viewModel.reload.tryEmit(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is shown only while the fragment is RESUMED and is removed when the view
        // lifecycle ends.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val binding = viewBinding

        binding.nameInput.addTextChangedListener(MultiTextWatcher(binding.nameLayout))
        val nameInput = binding.nameInput
        nameInput.filters = arrayOf(nameInputFilter)
        nameInput.textChanges()
            .onEach { binding.nameLayout.error = null }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val emailInput = binding.emailInput
        emailInput.addTextChangedListener(MultiTextWatcher(binding.emailLayout))
        // The e-mail opt-out can only be toggled while an e-mail is entered.
        emailInput.doAfterTextChanged { binding.emailsOptOut.isEnabled = !it.isNullOrEmpty() }
        emailInput.textChanges()
            .onEach { binding.emailLayout.error = null }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.logoutButton.clicks()
            .onEach { viewModel.logout() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.confirmEmailButton.clicks()
            .onEach { viewModel.emailConfirmationRequests.tryEmit(binding.emailInput.text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.deleteAccountButton.clicks()
            .onEach { viewModel.deleteAccount() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each click reads the current availability once; a newer click cancels a read still
        // pending. isLeaving is set only when bonuses are available.
        binding.referralButton.clicks()
            .flatMapLatest { viewModel.referralBonusesAvailable.take(1) }
            .filter { it }
            .onEach { isLeaving = true }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // viewModel.client is a StateFlow, so take(1) yields its current value at once; isLeaving
        // is set only when that value holds client data.
        binding.bonusesButton.clicks()
            .flatMapLatest { viewModel.client.take(1) }
            .filter { it.data != null }
            .onEach { isLeaving = true }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val clientFlow = viewModel.client
        val clientOwner = viewLifecycleOwner
        clientOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives each stop and restart of the
            // collector.
            var shownClient: Any? = null
            clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each restart at STARTED redelivers the current client; a client already shown is
                // skipped so typed but unsaved text is kept.
                clientFlow.collect { resource ->
                    resource.data?.takeIf { it != shownClient }?.let { client ->
                        shownClient = client
                        viewBinding.nameInput.setText(client.name)
                        viewBinding.emailInput.setText(client.email)
                    }
                }
            }
        }

        val deleteResult = viewModel.deleteResult
        val deleteOwner = viewLifecycleOwner
        deleteOwner.lifecycleScope.launch {
            deleteOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission counts for isLeaving; the result's own step (ProfileFlowCollector
                // kind 3) closes the screen on success, or once an error's dialog is dismissed.
                deleteResult.collect {
                    isLeaving = true
                    ProfileFlowCollector(this@ProfileEditFragment, 3).emit(it)
                }
            }
        }

        val logoutResult = viewModel.logoutResult
        val logoutOwner = viewLifecycleOwner
        logoutOwner.lifecycleScope.launch {
            logoutOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A successful sign-out closes the screen (ProfileFlowCollector kind 2).
                logoutResult.collect {
                    isLeaving = true
                    ProfileFlowCollector(this@ProfileEditFragment, 2).emit(it)
                }
            }
        }

        val saveResult = viewModel.saveResult
        val saveOwner = viewLifecycleOwner
        saveOwner.lifecycleScope.launch {
            saveOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission sets isLeaving, whatever its status.
                saveResult.collect { isLeaving = true }
            }
        }

        val referralBonusesAvailable = viewModel.referralBonusesAvailable
        val referralOwner = viewLifecycleOwner
        referralOwner.lifecycleScope.launch {
            referralOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Sets the referral button's visibility from the availability flag, which the
                // click handler also reads.
                referralBonusesAvailable.collect { viewBinding.referralButton.isVisible = it }
            }
        }

        val emailConfirmation = viewModel.emailConfirmation
        val emailOwner = viewLifecycleOwner
        emailOwner.lifecycleScope.launch {
            emailOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The check's answer opens the confirmation screen (ProfileFlowCollector's e-mail step).
                emailConfirmation.collect {
                    // The client is reloaded before ProfileFlowCollector handles the answer.
                    viewModel.reload.tryEmit(Unit)
                    ProfileFlowCollector(this@ProfileEditFragment, 5).emit(it)
                }
            }
        }

        // A result under this key makes the client profile load again.
        setFragmentResultListener("confirm_request_key") { _, _ ->
            viewModel.reload.tryEmit(Unit)
        }
    }

    override fun getTitle(context: Context): String =
        context.getString(R.string.title_profile)

    companion object
}
