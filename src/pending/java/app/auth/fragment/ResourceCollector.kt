/*
 * Applies values from AuthFragment flows to its screen, with the branch chosen by the index given
 * at construction; LoadingCollectJob0 to 5 each create one with their own index. Indexes 0 and 1
 * go to handleAuthState, 2 handles a Yandex sign-in result, 3 a client result, 4 toggles the
 * button and any other index sets up views for a type string. Each branch casts the value to its
 * expected type, so a mismatched flow throws ClassCastException.
 */
package app.auth.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.AuthResponseYandex
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.UiUtils

// Collects the AuthFragment flows; the index selects which flow is handled.
class ResourceCollector(
    val fragment: AuthFragment,
    val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {

        0 -> AuthFragment.Companion.handleAuthState(fragment, value as Resource<*>)

        1 -> AuthFragment.Companion.handleAuthState(fragment, value as Resource<*>)

        2 -> (value as Resource<*>).let {

            // The resource's own loading flag is copied first, and the status branches below may
            // override it.
            fragment.isLoading = it.isLoading
            when (it.status) {

                Resource.Status.LOADING -> {
                    fragment.isLoading = true
                }

                Resource.Status.SUCCESS -> {
                    // A null or empty token, such as "", takes the phone-confirmation path; any
                    // non-empty token goes to registerRequest.
                    val authToken = (it.data as AuthResponseYandex?)?.authToken
                    if (authToken.isNullOrEmpty()) {

                        fragment.viewModel.lastResponse.value = (it.data as AuthResponseYandex?)?.yandexToken
                        val binding = fragment.binding
                        binding.phoneText.setText((it.data as AuthResponseYandex?)?.yandexPhone)
                        // Editing is allowed only when yandexPhone is null or empty, so a supplied
                        // number stays locked.
                        binding.phoneText.isEnabled = (it.data as AuthResponseYandex?)?.yandexPhone.isNullOrEmpty()
                        binding.button.text = fragment.getString(R.string.button_confirm_number)

                    } else {

                        fragment.viewModel.registerRequest.send(authToken)

                    }
                }

                Resource.Status.ERROR -> {
                    // When the error is null, no dialog is shown, but loading is still cleared.
                    it.error?.let { error ->

                        UiUtils.showErrorDialog(error, fragment.requireContext())

                    }

                    fragment.isLoading = false
                }

            }
        }

        3 -> (value as Resource<*>).let {

            // Unlike index 2, the resource's loading flag is not copied here, so only these
            // statuses change it.
            when (it.status) {

                Resource.Status.LOADING -> {
                    fragment.isLoading = true
                }

                Resource.Status.SUCCESS -> {
                    fragment.changePhoneViewModel.value.updateEvent.send(Unit)

                    // Inside AuthActivity the result goes back to the caller and the activity
                    // closes; elsewhere a dialog is shown and the fragment goes back.
                    if (fragment.activity is AuthActivity) {

                        fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {

                            // A null client, a null barcode or "" each give false; only a
                            // non-empty barcode gives true.
                            putExtra("has_card", (it.data as Client?)?.barcode.isNullOrEmpty().not())

                        })
                        fragment.activity?.finish()

                    } else {

                        // back() runs for each value the dialog flow emits; the view lifecycle
                        // scope stops this when the fragment's view is destroyed.
                        UiUtils.showMessageDialog(fragment.requireContext(), 13, fragment.getString(R.string.client_created)).onEach { fragment.back() }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)

                    }
                }

                Resource.Status.ERROR -> {
                    fragment.isLoading = false
                }

            }
        }

        // true sets the main background and enables the button; false sets dark grey and disables
        // it.
        4 -> (value as Boolean).let {

            fragment.binding.button.apply {

                background = if (it) {
                    ResourcesCompat.getDrawable(fragment.resources, R.drawable.bg_button_main, context.theme)

                } else {
                    ResourcesCompat.getDrawable(fragment.resources, R.drawable.bg_button_dark_grey, context.theme)

                }

                isEnabled = it

            }
        }

        else -> (value as String).let {

            fragment.binding.apply {

                // These four views show only for exactly "TYPE_AUTH"; any other string, such as
                // "TYPE_CHANGE_PHONE", hides them.
                agreementText.visibility = if (it == "TYPE_AUTH") View.VISIBLE else View.GONE

                agreementCheckBox.visibility = if (it == "TYPE_AUTH") View.VISIBLE else View.GONE

                advertCheckBox.visibility = if (it == "TYPE_AUTH") View.VISIBLE else View.GONE

                advertText.visibility = if (it == "TYPE_AUTH") View.VISIBLE else View.GONE

                // Only "TYPE_CHANGE_PHONE" gets the change-phone label; every other value gets the
                // auth confirm label.
                button.text = if (it == "TYPE_CHANGE_PHONE") fragment.getString(R.string.button_change_phone) else fragment.getString(R.string.label_auth_confirm)

            }
        }

        }
    }
}
