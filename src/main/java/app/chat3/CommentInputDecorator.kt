/*
 * Decoration for a text field that shows the comment hint while the text is empty. It then draws
 * the inner field after the hint so the field sits on top. Instances can be called as composables
 * that take the inner field.
 */
package app.chat3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ChatColors
import com.cyroren.pz.R

class CommentInputDecorator(
    private val text: String
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            if (text.isEmpty()) {
                Text(
                    text = stringResource(R.string.vote_comment_hint),
                    color = ChatColors.hintColor,
                    fontSize = 14.sp
                )
            }
            innerTextField()
        }
    }
}
