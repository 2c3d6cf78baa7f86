/*
 * Validates one form field each time a value is collected, shows or clears that field's error
 * text, and forwards the pass/fail result upstream. The constructor's kind picks the field: 0
 * checks the email view, and any other value checks that the message view is not blank.
 */
package app.events

import android.text.TextUtils
import android.view.View
import android.util.Patterns
import com.cyroren.pz.R
import kotlinx.coroutines.flow.FlowCollector

class FieldValidator(
    private val upstream: FlowCollector<Boolean>,
    private val fragment: ItemAddDescriptionFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                var ok = true
                fragment.viewBinding.email.apply {
                    // A field hidden with GONE is not checked, so ok stays true and the form can
                    // pass.
                    if (visibility != View.GONE) {
                        val text = this.text
                            .toString()
                            .trim { it <= ' ' }
                        if (!Patterns.EMAIL_ADDRESS.matcher(text)
                                .matches()
                        ) {
                            ok = false
                            error = context.getString(R.string.error_email_not_valid)
                        } else {
                            error = null
                        }
                    }
                }
                upstream.emit(ok)
            }

            else -> {
                // The collected value must be a Boolean in this branch; any other type throws
                // ClassCastException.
                value as Boolean
                var ok = true
                fragment.viewBinding.message.apply {
                    if (visibility != View.GONE) {
                        if (TextUtils.getTrimmedLength(text) <= 0) {
                            ok = false
                            error = context.getString(R.string.error_not_empty)
                        } else {
                            error = null
                        }
                    }
                }
                upstream.emit(ok)
            }
        }
    }
}
