/*
 * Counts down the resend-code delay for a ConfirmCodeFragment. Each tick stores the remaining
 * milliseconds in lastTickTime and writes whole seconds into resendCodeText. On finish it enables
 * that text and makes it call resendCode.
 */
package app.chat2

import android.os.CountDownTimer
import android.view.View
import app.bookmarks.ActionClickListener
import app.ui.UiUtils
import com.cyroren.pz.R

/**
 * start is read once here; the timer ticks every 1000 ms.
 */
public class ResendCodeTimer(start: Long, val fragment: ConfirmCodeFragment) : CountDownTimer(start, 1000) {
  override fun onFinish() {
    val binding = fragment.viewBinding
    binding.resendCodeText.setEnabled(true)
    UiUtils.setClickableText(binding.resendCodeText, R.string.label_resend_code, View.OnClickListener { fragment.resendCode() })
  }
  
  override fun onTick(millisUntilFinished: Long) {
    fragment.lastTickTime = millisUntilFinished
    val view = fragment.viewBinding.resendCodeText
    val registerType = fragment.registerType
    if (registerType == null) {
      // A null type uses the SMS wording; 4500 ms left shows 4, since the division truncates.
      view.setText(fragment.getString(R.string.label_resend_code_disabled, fragment.lastTickTime / 1000))
      return
    }
    if (registerType == "sms") {
      view.setText(fragment.getString(R.string.label_resend_code_disabled, fragment.lastTickTime / 1000))
      return
    }
    if (registerType == "voice" || registerType == "flashcall") {
      view.setText(fragment.getString(R.string.label_resend_code_disabled_call, fragment.lastTickTime / 1000))
      return
    }
    // Any other registerType makes onTick throw.
    throw IllegalArgumentException()
  }
}
