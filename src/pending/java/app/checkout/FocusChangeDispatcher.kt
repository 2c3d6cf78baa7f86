package app.checkout

import android.view.View
import android.widget.EditText

import kotlinx.coroutines.channels.ProducerScope

import spay.sdk.view.otpTextView.SpayOtpTextView

import app.binding2.AddressFormBinding
import app.binding2.AuthBinding
import app.binding2.ConsentFormBinding
import app.binding2.ContactFormBinding
import app.binding2.ContactFormBinding2
import app.device.TaskRunnable

/**
 * Focus listener shared by several call sites; [branch] selects which behaviour an instance
 * stands for and [receiver] is the object it works on.
 */
class FocusChangeDispatcher(
    val `receiver`: Any,
    val branch: Int,
) : View.OnFocusChangeListener {
  /**
   * The editing branches rewrite the field with its own text, detach this listener so the handler
   * runs only once, and post the follow-up step so it runs after the current focus dispatch. The
   * last branch forwards every focus change without suspending; trySend drops the value if the
   * channel cannot take it.
   */
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    when (branch) {
      0 -> {
        val addressFormBinding = `receiver` as AddressFormBinding
        val editText = addressFormBinding.phoneInput
        // The text is reassigned with its current value.
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(SwitchRunnable(addressFormBinding, 0))
      }
      1 -> com.google.android.material.datepicker.c.b(
          `receiver` as Array<EditText>, view, hasFocus)
      2 -> {
        val contactFormBinding2 = `receiver` as ContactFormBinding2
        val editText = contactFormBinding2.input
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(SwitchRunnable(contactFormBinding2, 17))
      }
      3 -> SpayOtpTextView.a(`receiver` as SpayOtpTextView, view, hasFocus)
      4 -> {
        val consentFormBinding = `receiver` as ConsentFormBinding
        val editText = consentFormBinding.input
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(consentFormBinding, 4))
      }
      5 -> {
        val contactFormBinding = `receiver` as ContactFormBinding
        val editText = contactFormBinding.input
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(contactFormBinding, 5))
      }
      6 -> {
        val authBinding = `receiver` as AuthBinding
        val editText = authBinding.input
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(authBinding, 11))
      }
      else -> (`receiver` as ProducerScope<Boolean>).trySend(hasFocus)
    }
  }
}
