package app.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The chat screen's state views that are not the message list.
 */
object RetryErrorContent {

    /**
     * A centred spinner over the whole screen while the conversation of [userId] loads; another
     * user starts a fresh one.
     */
    @Composable
    fun ChatLoadingView(userId: Long) {
        key(userId) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = ChatColors.accentColor(false),
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
