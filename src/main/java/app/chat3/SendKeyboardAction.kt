/*
 * Keyboard action that sends the current text and then empties the field.
 */
package app.chat3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class SendKeyboardAction(
    private val enabled: Boolean,
    private val onSend: Function1<String, Unit>,
    private val textState: MutableState<String>,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {

        // When disabled, the key does nothing and the typed text stays in the field.
        if (enabled) {
            onSend(textState.value)
            textState.value = ""
        }
    }
}
