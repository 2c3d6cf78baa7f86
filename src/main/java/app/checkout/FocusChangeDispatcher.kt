/*
 * A single focus listener whose branch picks the behaviour and whose receiver is cast to the type
 * that branch needs. The phone-field branches 0, 2, 4, 5 and 6 all react to a focus change the
 * same way: they write the field's own text back into it, remove this listener and post a
 * follow-up runnable to the field. Branch 1 hides the keyboard once none of a group of fields
 * holds focus. Any other branch forwards the new focus state into a producer channel.
 */
package app.checkout

import android.view.View
import android.widget.EditText

import kotlinx.coroutines.channels.ProducerScope


import app.binding2.AddressFormBinding
import app.binding2.AuthBinding
import app.binding2.ConsentFormBinding
import app.binding2.ContactFormBinding
import app.binding2.ContactFormBinding2
import app.device.TaskRunnable
import spay.sdk.view.otpTextView.SpayOtpTextView

/**
 * Focus listener shared by several call sites; [branch] selects which behaviour an instance
 * stands for and [receiver] is the object it works on.
 */
class FocusChangeDispatcher(
    val `receiver`: Any,
    val branch: Int,
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    when (branch) {
      0 -> {
        val addressFormBinding = `receiver` as AddressFormBinding
        val editText = addressFormBinding.phone
        // Replacing the text with the same string keeps its content. Clearing the listener
        // afterwards means later focus changes on this field no longer reach this branch.
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        // The runnable is posted rather than called, so it runs from the view's message queue
        // after this focus callback has returned.
        editText.post(SwitchRunnable(addressFormBinding, 0))
      }
      // Material's date-range fields (DateSelector.showKeyboardWithAutoHideBehavior): the keyboard
      // hides once none of them has focus.
      1 -> if ((`receiver` as Array<EditText>).none { it.hasFocus() }) {
        com.google.android.material.internal.ViewUtils.hideKeyboard(view, false)
      }
      2 -> {
        val contactFormBinding2 = `receiver` as ContactFormBinding2
        val editText = contactFormBinding2.tvPhone
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(SwitchRunnable(contactFormBinding2, 17))
      }
      // The view and focus state are passed through unchanged to the OTP view's static helper.
      3 -> SpayOtpTextView.a(`receiver` as SpayOtpTextView, view, hasFocus)
      4 -> {
        val consentFormBinding = `receiver` as ConsentFormBinding
        val editText = consentFormBinding.phone
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(consentFormBinding, 4))
      }
      5 -> {
        val contactFormBinding = `receiver` as ContactFormBinding
        val editText = contactFormBinding.phone
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(contactFormBinding, 5))
      }
      6 -> {
        val authBinding = `receiver` as AuthBinding
        val editText = authBinding.phoneEt
        editText.setText(editText.text.toString())
        editText.onFocusChangeListener = null
        editText.post(TaskRunnable(authBinding, 11))
      }
      else -> (`receiver` as ProducerScope<Boolean>).trySend(hasFocus)
    }
  }
}
