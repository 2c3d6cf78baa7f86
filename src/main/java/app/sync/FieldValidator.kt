/*
 * Each emit checks one field picked by tuple, sends exactly one Boolean to downstream and then
 * returns. An empty visible field gets focus and an error message on its layout. A filled one has
 * its error cleared. The four branches differ only in the field and the expected input type. Mode
 * 0 takes Unit and the others take a Boolean.
 */
package app.sync

import android.text.TextUtils
import android.view.View
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentFaqFeedbackBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks one form field for a non-blank value and passes the result downstream.
 * Mode 0 checks the name on a click; modes 1, 2 and 3 check phone, e-mail and question.
 * Hidden fields always count as valid.
 */
class FieldValidator(
        private val downstream: FlowCollector<Boolean>,
        private val binding: FragmentFaqFeedbackBinding,
        private val tuple: Int
    ) : FlowCollector<Any?> {
    /**
     * The incoming value only passes a type cast and never changes the result, so a false from an
     * earlier stage still leads to this field being checked.
     */
    override suspend fun emit(value: Any?) {
        when (tuple) {
            0 -> {
                value as Unit
                val mro: Boolean
                val field = binding.editName
                val layout = binding.layoutName
                // INVISIBLE fields are still checked.
                if (field.getVisibility() != View.GONE) {
                    // Leading and trailing whitespace is ignored, so "   " has trimmed length 0
                    // and fails while " a " has length 1 and passes.
                    if (TextUtils.getTrimmedLength(field.text) > 0) {
                        mro = true
                        layout.error = null
                    } else {
                        // Focus moves to the empty field so its error message is in view.
                        field.requestFocus()
                        layout.error = field.context.getString(R.string.error_not_empty)
                        mro = false
                    }
                } else {
                    // A GONE field passes without its layout error being cleared, so an older
                    // error text stays on the hidden layout.
                    mro = true
                }
                downstream.emit(mro)
            }
            1 -> {
                value as Boolean
                val mro: Boolean
                val field = binding.editPhone
                val layout = binding.layoutPhone
                // 8 is the value of View.GONE, so this is the same hidden-field test as in mode 0.
                if (field.getVisibility() != 8) {
                    if (TextUtils.getTrimmedLength(field.text) > 0) {
                        mro = true
                        layout.error = null
                    } else {
                        field.requestFocus()
                        layout.error = field.context.getString(R.string.error_not_empty)
                        mro = false
                    }
                } else {
                    mro = true
                }
                downstream.emit(mro)
            }
            2 -> {
                value as Boolean
                val mro: Boolean
                val field = binding.editEmail
                val layout = binding.layoutEmail
                if (field.getVisibility() != 8) {
                    if (TextUtils.getTrimmedLength(field.text) > 0) {
                        mro = true
                        layout.error = null
                    } else {
                        field.requestFocus()
                        layout.error = field.context.getString(R.string.error_not_empty)
                        mro = false
                    }
                } else {
                    mro = true
                }
                downstream.emit(mro)
            }
            else -> {
                value as Boolean
                val mro: Boolean
                val field = binding.editQuestion
                val layout = binding.layoutQuestion
                if (field.getVisibility() != 8) {
                    if (TextUtils.getTrimmedLength(field.text) > 0) {
                        mro = true
                        layout.error = null
                    } else {
                        field.requestFocus()
                        layout.error = field.context.getString(R.string.error_not_empty)
                        mro = false
                    }
                } else {
                    mro = true
                }
                downstream.emit(mro)
            }
        }
    }
}
