/*
 * Turns each value from one of the profile screen's flows into changes on the fragment's views or
 * navigation, and kind picks the handling. Kind 0 fills the form from the client, 1 handles the
 * save result, 2 sign-out, 3 deletion and 4 the referral views; any other kind handles email
 * validation. Each branch casts value to the type its flow carries, so a collector built with the
 * wrong kind throws ClassCastException on its first value.
 */
package app.profile

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.EmailValidateResponse
import com.cyroren.pz.valueobject.Resource
import app.confirmemail.ConfirmEmailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.PhoneNumberWatcher
import app.ui.UiUtils

// Handles one of the profile screen's flows, chosen by kind
class ProfileFlowCollector(
    private val fragment: ProfileEditFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Resource<Client>
                value.isLoading

                // The form is filled only when a client is present, whatever the status, so a
                // value with no data leaves the fields as they are.
                if (value.data != null) {
                    with(fragment.viewBinding) {
                        val saveEnabled = buttonSave
                        val pushOrdersSwitch = switchAdvertPush
                        val allNotificationsSwitch = switchOrdersPush

                        // Save stays disabled until a client has arrived, so a form that was never
                        // loaded cannot be sent.
                        saveEnabled.isEnabled = true
                        nameInput.setText(value.data!!.name)
                        phone.setText(
                            PhoneNumberWatcher.normalizePhone(value.data!!.phone)
                        )
                        emailInput.setText(value.data!!.email)

                        // Exactly one of the two email marks is shown, and a null emailConfirmed
                        // counts as not confirmed.
                        emailNotConfirmed.isVisible = value.data?.emailConfirmed != true
                        emailConfirmed.isVisible = value.data?.emailConfirmed == true

                        // Each switch shows the inverse of its block flag, so isBlockOrdersPush =
                        // true leaves the switch unchecked; jumpDrawablesToCurrentState skips the
                        // toggle animation for this programmatic change.
                        allNotificationsSwitch.isChecked =
                            !value.data!!.isBlockOrdersPush
                        allNotificationsSwitch.jumpDrawablesToCurrentState()

                        pushOrdersSwitch.isChecked =
                            !value.data!!.isBlockAdvertPush
                        pushOrdersSwitch.jumpDrawablesToCurrentState()
                    }
                }

                // An error with no error object shows nothing.
                if (value.status == Resource.Status.ERROR) {
                    value.error?.let {
                        UiUtils.showErrorDialog(
                            fragment.requireContext(),
                            it
                        )
                    }
                }
            }
            1 -> {
                value as Resource<Client>
                when (value.status) {
                    // Only success reacts; loading and error leave the screen unchanged here.
                    Resource.Status.LOADING, Resource.Status.ERROR -> {
                    }
                    Resource.Status.SUCCESS -> {
                        // When the fragment has arguments, a message dialog is shown and the
                        // screen closes once that dialog's flow emits. Because the flow is
                        // collected in the view lifecycle scope, destroying the view cancels it
                        // before navigation.
                        if (fragment.arguments != null) {
                            UiUtils.showMessageDialog(
                                fragment.requireContext(),
                                message = fragment.getString(R.string.client_created)
                            )
                                .onEach { fragment.navigateBack() }
                                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                        } else {
                            fragment.activity?.let { UiUtils.hideKeyboard(it) }
                            // Set before navigateBack() so the saved flag is already in place while
                            // closing runs.
                            fragment.isLeaving = true
                            fragment.navigateBack()
                        }
                    }
                }
            }
            2 -> {
                // Only a succeeded result leaves the screen; a failed sign-out stays on it without
                // a message.
                val isSignOut = (value as Resource<Any>).isSucceed
                if (isSignOut) {
                    fragment.navigateBack()
                }
            }
            // Deletion leaves the screen on success and also on error once the error dialog is
            // dismissed; an error without an error object stays on the screen.
            3 -> {
                value as Resource<Any>
                when (value.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.activity?.let { UiUtils.hideKeyboard(it) }
                        fragment.navigateBack()
                    }
                    Resource.Status.ERROR -> {
                        value.error?.let {
                            UiUtils.showErrorDialogWithCallback(
                                it,
                                fragment.requireContext(),
                                onDismiss = { fragment.navigateBack() }
                            )
                        }
                    }
                }
            }
            // Here value must be a Boolean, and it shows or hides the referral label and its
            // button together.
            4 -> {
                fragment.viewBinding.apply {
                    labelReferralCode.isVisible = value as Boolean
                    referralButton.isVisible = value as Boolean
                }
            }
            else -> {
                // This branch covers every kind other than 0 to 4; EmailValidateCollector passes
                // 5.
                value as Resource<EmailValidateResponse>
                fragment.viewBinding.apply {
                    loading.isVisible = value.isLoading
                    // isInvisible keeps the mark's space in the layout, so swapping it for the
                    // spinner does not shift the views around it.
                    emailNotConfirmed.isInvisible = value.isLoading
                }

                when (value.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        // Navigation happens only with response data, which is passed to
                        // ConfirmEmailFragment under the ARG_RESPONSE key.
                        value.data?.let {
                            val confirmEmailFragment = ConfirmEmailFragment().apply {
                                arguments = bundleOf(
                                    "ARG_RESPONSE" to value.data!!
                                )
                            }
                            fragment.navigate(confirmEmailFragment)
                        }
                    }
                    Resource.Status.ERROR -> {
                        value.error?.let {
                            UiUtils.showErrorDialog(
                                fragment.requireContext(),
                                it
                            )
                        }
                    }
                }
            }
        }
    }

}
