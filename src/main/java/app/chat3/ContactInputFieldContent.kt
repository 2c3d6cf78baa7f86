/*
 * Builds the decoration for a text input: a start-aligned box that shows a hint text while the
 * input is empty and always hosts the inner text field. It reads inputState on each composition,
 * so the hint disappears as soon as the value becomes non-empty.
 */
package app.chat3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import app.theme.ChatColors

internal class ContactInputFieldContent(
    private val placeholder: String?,
    private val fallbackPlaceholder: String,
    private val inputState: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        val inputBoxContentAlignment = Alignment.CenterStart
        Box(contentAlignment = inputBoxContentAlignment) {
            if (inputState.value.isEmpty()) {
                Text(
                    text = placeholder ?: fallbackPlaceholder,
                    color = ChatColors.hintColor,
                    fontSize = 14.sp
                )
            }
            // Emitted after the hint so the editable field draws above it.
            innerTextField()
        }
    }
}
