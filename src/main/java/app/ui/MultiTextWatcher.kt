/*
 * Routes text-change callbacks to one of several unrelated targets, with an integer tag choosing
 * the target's type. The targets cover chat draft and typing updates, clearing errors on input
 * fields, dosage and search-filter updates, phone-number formatting, a consent button's enabled
 * state, and forwarding raw text into a coroutine channel. Tag 4 and unlisted tags act in
 * onTextChanged, and the others act in afterTextChanged, so each tag acts in only one callback.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import com.cyroren.pz.ui.widget.CustomEditText
import com.cyroren.pz.valueobject.ReminderTimes
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import sbp.payments.sdk.presentation.BankListFragment
import spay.sdk.view.PhoneNumberCompositeView
import app.binding2.ConsentFormBinding
import app.chat.ChatFragment
import app.chatdi.ChatComponents
import app.chatsdk.SdkState
import app.chatsettings.ChatSettings
import app.prefs.PrefsUtils
import app.auth.fragment.AuthFragment

class MultiTextWatcher(private val target: Any, private val tag: Int) : TextWatcher {

    /**
     * Wrapping just a TextInputLayout uses tag 1, which clears its error once text is entered.
     */
    constructor(input: TextInputLayout) : this(input, 1)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (tag) {
            4 -> {
                val viewModel = (target as ChatFragment).viewModel
                val text = s.toString()
                val conversationId = viewModel.conversation.id
                // Typing is reported only for a conversation with an id, but the draft below is
                // saved either way.
                if (conversationId.isNotEmpty()) {
                    val typingSender = ChatComponents.instance.typingSender()
                    if (ChatSettings.isTypingEnabled()) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // typing is reported at most once every 2 seconds
                        if (currentTimeMillis - (typingSender.lastSentAt ?: 0L) >= 2000L) {
                            val job = typingSender.job
                            // A send that is still running also blocks a new one, and lastSentAt
                            // moves only when a send is actually launched.
                            if (job == null || !job.isActive) {
                                typingSender.lastSentAt = currentTimeMillis
                                typingSender.job = typingSender.scope.launch(Dispatchers.Main) {
                                    typingSender.sendTyping(conversationId, text)
                                }
                            }
                        }
                    }
                }
                // This runs on every change, after the typing step, and throws when the SDK
                // component is absent.
                val component = SdkState.component
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
                // The draft is stored per conversation id and is also passed to the view model.
                PrefsUtils.putString(component.context(), "draft_message_for_$conversationId", text)
                viewModel.scope.launch {
                    viewModel.onDraftChanged(text)
                }
            }

            0, 1, 2, 3, 5, 8, 9 -> Unit

            else -> (target as ProducerScope<CharSequence?>).trySend(s)
        }

    }

    override fun afterTextChanged(s: Editable?) {
        when (tag) {
            // Empty or null text leaves the error shown.
            1 -> if (s?.isNotEmpty() == true) {
                (target as TextInputLayout).error = null
            }

            0 -> if (s?.isNotEmpty() == true) {
                (target as CustomEditText).setError(false)
            }

            2 -> (target as ReminderTimes).dosage = s.toString()

            3 -> {
                val viewModel = (target as BankListFragment).viewModel
                val query = s?.toString()
                viewModel.viewModelScope.launch {
                    // A null Editable filters with an empty query.
                    viewModel.filter(query.orEmpty())
                }
            }

            5 -> {
                (target as AuthFragment).viewModel.phoneState.value = s.toString()
            }

            8 -> {
                val view = target as PhoneNumberCompositeView
                // view.ignoreChanges is set while the formatted text is written back, so the nested call
                // triggered by setText returns here.
                if (view.ignoreChanges || s == null) {
                    return
                }
                // A set view.separatorDeleted skips exactly one change and is then cleared.
                if (view.separatorDeleted) {
                    view.separatorDeleted = false
                    return
                }
                // The cursor is tracked by the count of digits before it, because formatting can
                // change the non-digit characters around those digits.
                val position = view.selectionStart
                val isCursorAtEnd = position == s.length
                // A selection of -1, meaning none, becomes 0, and the next line clamps the value
                // to the text length.
                val startf = if (position < 0) 0 else position

                val actualStart = if (startf < 0) throw IllegalArgumentException("Requested character count $startf is less than zero.") else if (startf > s.length) s.length else startf
                var digitNumber = 0
                for (charIndex in s.subSequence(0, actualStart).indices) {
                    if (Character.isDigit(s.subSequence(0, actualStart)[charIndex])) {
                        digitNumber++
                    }
                }
                val formattedPhoneNumber =
                    PhoneNumberCompositeView.formatPhone(s.toString())
                // Text already in its formatted form is not rewritten.
                if (formattedPhoneNumber == s.toString())
                    return
                view.ignoreChanges = true
                view.setText(formattedPhoneNumber)
                var lastDigitNumber = 0
                // With three digits before the cursor, the cursor lands just after the third digit
                // of the formatted text. No digits before it, a cursor at the end, or a formatted
                // text with fewer digits than counted all put the cursor at the end.
                run {
                    when {
                        digitNumber == 0 -> view.setSelection(formattedPhoneNumber.length)
                        isCursorAtEnd -> view.setSelection(formattedPhoneNumber.length)
                        digitNumber > 0 -> {
                            for (formattedPhoneNumberCharIndex in formattedPhoneNumber.indices) {
                                if (Character.isDigit(formattedPhoneNumber[formattedPhoneNumberCharIndex])) {
                                    lastDigitNumber++
                                }
                                if (lastDigitNumber == digitNumber) {
                                    view.setSelection(formattedPhoneNumberCharIndex + 1)
                                    return@run
                                }
                            }
                            view.setSelection(formattedPhoneNumber.length)
                        }
                        else -> view.setSelection(formattedPhoneNumber.length)
                    }
                }
                // Cleared so that the user's next edit is formatted again.
                view.ignoreChanges = false
            }

            9 -> with(target as ConsentFormBinding) {
                // The confirm button is enabled only once the phone field holds at least four
                // characters.
                confirm.isEnabled = phone.length() >= 4
            }
        }

    }

}
