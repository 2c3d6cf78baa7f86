/*
 * Acts as a flow collector that runs a validation check on one address-form field each time any
 * upstream value arrives, then emits true or false downstream. Branch 0 checks the phone field and
 * any other branch checks the name field. The incoming value itself is ignored, so upstream only
 * triggers the check. A field whose visibility is GONE always passes. A failing field takes focus
 * and shows its error on the wrapping input layout.
 */
package app.checkout

import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.cyroren.pz.R

import kotlinx.coroutines.flow.FlowCollector

import app.binding2.AddressFormBinding

/**
 * Validates a form field on every upstream value and emits whether it passed; [branch] selects
 * the field.
 */
class FieldValidationFlow(
    val downstream: FlowCollector<Any?>,
    val binding: AddressFormBinding,
    val branch: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (branch) {
      0 -> {
        val cleanValue = binding.phone
        val layout = binding.phoneInput
        val valid = if (cleanValue.visibility != View.GONE) {
            // The phone passes only with exactly 18 characters, so 17 or 19 both fail. Passing
            // clears any earlier error.
            if (cleanValue.length() != 18) {
                cleanValue.requestFocus()
                layout.error = cleanValue.context.getString(R.string.error_phone_length_not_valid)
                false
              } else {
              layout.error = null
              true
            }
          } else {
          true
        }
        downstream.emit(valid)
      }

      else -> {
        val errorField = binding.name
        val errorTextInputLayout = binding.nameInput
        val valid = if (errorField.visibility != View.GONE) {
            val text: Editable = errorField.text
            // The trimmed length skips surrounding whitespace, so a name made only of spaces
            // counts as empty.
            if (TextUtils.getTrimmedLength(text) <= 0) {
                errorField.requestFocus()
                errorTextInputLayout.error = errorField.context.getString(R.string.error_not_empty)
                false
              } else {
              errorTextInputLayout.error = null
              true
            }
          } else {
          true
        }
        downstream.emit(valid)
      }
    }
  }
}
