package app.chat3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ChatColors
import com.cyroren.pz.R

/**
 * The label of the error view's retry button, in the colour that stands on the button's fill.
 */
@Composable
fun RetryButtonLabel(isDark: Boolean) {
    Text(
        text = stringResource(R.string.button_retry),
        color = ChatColors.contrastColor(ChatColors.primaryColor(isDark)),
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium
    )
}
