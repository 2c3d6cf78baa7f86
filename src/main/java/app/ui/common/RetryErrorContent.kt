/*
 * Draws a load error in Compose: a bold title, a smaller message and a rounded retry button,
 * stacked and centred in a column that fills its parent. All colours come from ChatColors by the
 * isDark flag, so the same content serves light and dark themes. A tap on the button calls onRetry
 * directly.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChatColors

/**
 * A load error of the chat screens: title, message and a button that retries.
 */
@Composable
fun RetryErrorContent(
    title: String,
    message: String,
    buttonLabel: String,
    isDark: Boolean,
    onRetry: () -> Unit
) {
    // fillMaxSize with Arrangement.Center keeps the group in the middle of the parent, and the 32
    // dp side padding keeps long text away from the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = title,
            color = ChatColors.primaryColor(isDark),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        // 8 dp separates title from message, and 24 dp separates the message from the button.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = ChatColors.secondaryColor(isDark),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ChatColors.accentColor(isDark))
        ) {
            // The label colour comes from ChatColors.contentColor, given the same accent colour
            // the button uses as its container.
            Text(text = buttonLabel, color = ChatColors.contentColor(ChatColors.accentColor(isDark)), fontSize = 15.sp)
        }
    }
}
