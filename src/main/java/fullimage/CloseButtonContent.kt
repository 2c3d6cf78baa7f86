/*
 * Draws a full-width strip in the app background color, pushed below the status bar, with an icon
 * button that calls onClose when tapped.
 */
package fullimage

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CloseButtonContent(
    private val onClose: () -> Unit
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so callers invoke it from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppComponent.backgroundColor)
                .statusBarsPadding()
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.padding(4.dp)
            ) {}
        }
    }
}
