/*
 * Validates the auth form's phone (kind 0) or name (any other kind) each time the upstream flow
 * emits, and emits the result to the wrapped collector. The upstream value is only cast, to Unit
 * for kind 0 and to Boolean otherwise, so a value of another type throws ClassCastException. A
 * field is checked only while the terms checkbox is ticked and the field is not GONE. Otherwise
 * true is emitted and the field's error is left untouched.
 */
package app.factory

import android.text.TextUtils
import android.view.View
import com.cyroren.pz.R
import app.binding2.AuthBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FieldValidationCollector(
    private val collector: FlowCollector<Boolean>,
    private val binding: AuthBinding, private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                val phoneValid = if (binding.termCb.isChecked) {
                    if (binding.phoneEt.visibility != View.GONE) {
                        // expected length of the masked phone input
                        if (binding.phoneEt.length() != 18) {
                            // On failure, focus moves to the field and its layout shows the error.
                            // A valid field clears any earlier error.
                            binding.phoneEt.requestFocus()
                            binding.phoneTil.error = binding.phoneEt.context.getString(
                                R.string.error_phone_length_not_valid
                            )
                            false
                        } else {
                            binding.phoneTil.error = null
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
                collector.emit(
                    value = phoneValid
                )
            }
            else -> {
                value as Boolean
                val nameValid = if (binding.termCb.isChecked) {
                    if (binding.nameEt.visibility != View.GONE) {
                        // A name of only spaces trims to length 0 and fails the check.
                        if (TextUtils.getTrimmedLength(binding.nameEt.text) <= 0) {
                            binding.nameEt.requestFocus()
                            binding.nameTil.error = binding.nameEt.context.getString(R.string.error_not_empty)
                            false
                        } else {
                            binding.nameTil.error = null
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
                collector.emit(
                    value = nameValid
                )
            }
        }
    }
}
