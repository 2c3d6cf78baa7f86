/*
 * Runs one of three suspend actions for the chat presenter, picked by variant, where input is
 * either a conversation id or the text the user typed. Variants 0 and 1 fetch the conversation
 * with that id and show it. Variant 1 also clears the error, copies the presenter's mode to the
 * fragment and posts a UI runnable. The last variant checks the typed text, validating it as a
 * phone number when the bot asks for one, then switches the input controls by posting UI runnables
 * and setting the attach button's visibility.
 */
package app.chat.presenter

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import app.chat.ChatFragment
import app.chat.ChatMode
import app.chat.ChatUiRunnable
import app.conversations.ConversationFetcher
import app.di2.AppLogger
import com.cyroren.pz.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class ConversationUpdateCoroutine(
    val variant: Int,
    val owner: ChatPresenter,
    val input: String,
) {

    suspend fun invokeSuspend() {
        when (variant) {

            // A null result leaves the shown conversation as it is, and no error is surfaced.
            0 -> {
                val updated = ConversationFetcher.fetchConversation(input)
                if (updated != null) {
                    owner.showConversation(updated)
                }
            }

            1 -> {
                try {
                    val updated = ConversationFetcher.fetchConversation(input)
                    (owner.attachedView() as ChatFragment?)?.showError(null)
                    if (updated != null) {
                        owner.showConversation(updated)
                    }
                    // The view is looked up again after the fetch, so a view that detached
                    // meanwhile ends the step without touching any fragment.
                    val fragment = owner.attachedView() as ChatFragment? ?: return
                    fragment.mode = owner.mode
                    fragment.requireActivity().runOnUiThread(ChatUiRunnable(fragment, 8))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still ends when its scope is
                    // cancelled.
                    throw e
                } catch (t: Throwable) {
                    // Other failures are logged here and not rethrown.
                    AppLogger.error("Conversations", "${t}", t)
                }
            }

            else -> {
                // Before the first send there is no conversation to fetch (as openConversation loads none).
                val updated = owner.session.conversationId.takeIf { it.isNotEmpty() }?.let { ConversationFetcher.fetchConversation(it) }

                // Input stays valid unless the phone check below runs and fails; no check is made
                // outside bot-input mode, without a reply type, or for reply types other than
                // phone.
                var valid = true

                if (owner.mode == ChatMode.BOT_INPUT) {
                    val lastPart = updated?.getPartLast()
                    val replyType: String? = lastPart?.getReplyType()
                    if (replyType != null) {
                        var phone = input.trim()
                        // A non-null replyType means updated and its last part exist, so this
                        // repeated read cannot hit the null assertion.
                        val currentReplyType: String = updated!!.getPartLast().getReplyType()

                        if (owner.country != null && currentReplyType == "phone") {
                            if (owner.mode == ChatMode.BOT_INPUT) {
                                // The country dialling code is prefixed to the trimmed text; for
                                // example, phoneCode 49 and input " 1512 3456789 " give "+491512
                                // 3456789".
                                phone = "+${owner.country?.phoneCode}$phone"
                            }
                            val phoneUtil = PhoneNumberUtil.getInstance()
                            // The country's code is the default region for parsing; the leading
                            // plus already carries the dialling code.
                            val region = owner.country!!.code.uppercase(Locale.ROOT)
                            valid = false
                            try {
                                valid = phoneUtil.isValidNumber(phoneUtil.parse(phone, region))
                            } catch (e: NumberParseException) {
                                // A number that cannot be parsed stays invalid.
                            }
                        }
                    }
                }

                // The attach button is hidden for accepted input and in bot-input mode, and shown
                // otherwise.
                if (!TextUtils.isEmpty(input.trim()) && valid) {
                    (owner.attachedView() as ChatFragment?)?.getView()?.findViewById<ImageButton>(
                        R.id.attach_file_image_button
                    )?.visibility = View.GONE
                    (owner.attachedView() as ChatFragment?)?.let {
                        // Accepted text posts runnable 5 and then 4; each step looks up the
                        // attached view again, so a detached view just skips that step.
                        it.requireActivity().runOnUiThread(ChatUiRunnable(it, 5))
                    }
                    (owner.attachedView() as ChatFragment?)?.let {
                        it.requireActivity().runOnUiThread(ChatUiRunnable(it, 4))
                    }
                } else {
                    // Blank or rejected text posts 6 and then 4 in bot-input mode and keeps the
                    // attach button hidden, while other modes post only 6.
                    if (owner.mode == ChatMode.BOT_INPUT) {
                        (owner.attachedView() as ChatFragment?)?.let {
                            it.requireActivity().runOnUiThread(ChatUiRunnable(it, 6))
                        }
                        (owner.attachedView() as ChatFragment?)?.let {
                            it.requireActivity().runOnUiThread(ChatUiRunnable(it, 4))
                        }
                        (owner.attachedView() as ChatFragment?)?.getView()?.findViewById<ImageButton>(
                            R.id.attach_file_image_button
                        )?.visibility = View.GONE
                    } else {
                        (owner.attachedView() as ChatFragment?)?.let {
                            it.requireActivity().runOnUiThread(ChatUiRunnable(it, 6))
                        }
                        (owner.attachedView() as ChatFragment?)?.getView()?.findViewById<ImageButton>(
                            R.id.attach_file_image_button
                        )?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
