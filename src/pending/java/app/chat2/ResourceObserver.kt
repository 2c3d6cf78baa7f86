/*
 * Routes each emitted value by type. Type 0 fills the help text, 1 and 2 pass results to
 * handleConfirmResult, 3 and 4 pass them to handleRegisterResult, and any other type runs the
 * code-confirmation status handling. Each value is cast to Resource, so a non-Resource emission
 * throws ClassCastException. The status path toggles loading and shows errors in a dialog. On
 * success it either finishes an AuthActivity host with a result or navigates within the fragment.
 */
package app.chat2

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.articledetail.ActionCoroutine
import app.checkout.SwitchFlow
import app.sdk2.SdkAdapter
import app.ui.UiUtils
import app.ui.cart.AuthSharedViewModel
import com.cyroren.pz.R
import com.cyroren.pz.analytics.logCodeConfirmation
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

// type selects which of the fragment's streams this collector handles
public class ResourceObserver(val fragment: ConfirmCodeFragment, val type: Int) : FlowCollector<Any?>  {
  override suspend fun emit(value: Any?) {
    if (type == 0) {
        val it = value as Resource<*>
        val binding = fragment.binding
        val p = it.getData() as Parameter?
        if (p != null) {
          val v = p.getValue()
          // A null Parameter or a null value leaves the help text unchanged.
          if (v != null) {
            binding.needHelpText.setText(String.format(fragment.getResources().getString(R.string.label_need_help_stub), v))
            val pattern = Pattern.compile("(8-[0-9]{3}-[0-9]{3}-[0-9]{2}-[0-9]{2})") 
            // Linkify prefixes each match with the scheme, so 8-123-456-78-90 becomes a
            // tel:8-123-456-78-90 link; numbers in other formats stay plain text.
            Linkify.addLinks(binding.needHelpText, pattern, "tel:")
          }
        }
        return
      }
      if (type == 1) {
        fragment.handleConfirmResult(value as Resource<*>)
        return
      }
      if (type == 2) {
        fragment.handleConfirmResult(value as Resource<*>)
        return
      }
      if (type == 3) {
        fragment.handleRegisterResult(value as Resource<*>)
        return
      }
      if (type == 4) {
        fragment.handleRegisterResult(value as Resource<*>)
        return
      }
    
    
    val resource = value as Resource<*>
    // Loading is updated before the status check, so LOADING only toggles the indicator and skips
    // everything below.
    fragment.setLoading(resource.isLoading())
    val status = resource.getStatus()
    if (status != Resource.Status.LOADING) {
      if (status != Resource.Status.SUCCESS) {
        if (status != Resource.Status.ERROR) {
          throw NoWhenBranchMatchedException()
        }
        val e = resource.getError()
        // The description stays null when the resource carries no error, but it is still logged as
        // a failed confirmation.
        var s: String? = null 
        if (e != null) {
          s = UiUtils.getErrorDescription(e, fragment.requireContext()) 
        }
        logCodeConfirmation(s, false)
        val error1 = resource.getError()
        if (error1 != null) {
          UiUtils.showErrorDialogWithCallback(error1, fragment.requireContext(), null, 6)
        }
        return
      }
      (fragment.getSharedViewModel().value as AuthSharedViewModel).authCompletedEvent.post(Unit)
      // The auth-completed event above is posted before this check, so it fires on every SUCCESS,
      // even when client data is null.
      if (fragment.getActivity() is AuthActivity) {
        logCodeConfirmation(null, true)
        val activity = fragment.getActivity()
        if (activity != null) {
          val intent = Intent()
          val cardBarcode = (resource.getData() as Client?)?.barcode
          // has_card is true only for a non-null, non-empty barcode; null or "" gives false.
          intent.putExtra("has_card", !(cardBarcode == null || cardBarcode.isEmpty()))
          // -1 equals Activity.RESULT_OK.
          activity.setResult(-1, intent)
        }
        val currentActivity = fragment.getActivity()
        if (currentActivity != null) {
          currentActivity.finish()
        }
        return
      }
      // Outside an AuthActivity, a null Client ends handling with no navigation.
      val client = resource.getData() as Client?
      if (client != null) {
        val arguments = fragment.getArguments()
        // for_order takes precedence over the barcode checks and skips logCodeConfirmation.
        if (arguments != null && arguments.getBoolean("for_order")) {
          val bundle = Bundle()
          bundle.putBoolean("confirm_code_request_key", true)
          fragment.setFragmentResult("confirm_code_request_key", bundle)
          fragment.navigateBack()
          return
        }
        
        val barcode = client.barcode
        if (barcode == null || barcode.isEmpty()) {
          logCodeConfirmation(null, true)
          fragment.navigate(SdkAdapter.newAuthFragment(fragment.getAuthToken(), null))
          return
        }
        
        logCodeConfirmation(null, true)
        val context = fragment.requireContext()
        val message = fragment.getString(R.string.client_created) 
        val dialogFlow = UiUtils.showMessageDialog(context, 13, message)
        // The dialog flow is collected in the view lifecycle scope, so the follow-up action is
        // cancelled when the fragment's view is destroyed.
        SwitchFlow(dialogFlow, ActionCoroutine(18, null, fragment, resource), 3).launchIn(fragment.getViewLifecycleOwner().lifecycleScope)
      }
      return
    }
}
}
