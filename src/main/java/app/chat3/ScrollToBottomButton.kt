/*
 * Draws a round 44 dp button in the given color with a downward chevron icon, and a tap animates
 * the shared list state back to its first item. The scroll runs in the supplied coroutine scope
 * because animateScrollToItem is a suspending call that a click handler cannot run directly.
 */
package app.chat3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ChatColors
import com.cyroren.pz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToBottomButton(
    private val color: Color,
    private val scrollController: CoroutineScope,
    private val listState: LazyListState,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {

        val onClick: () -> Unit = {
            scrollController.launch {
                // Index 0 is the target, and each tap launches a new coroutine for the animation.
                listState.animateScrollToItem(0)
            }
        }

        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(color)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The tint comes from ChatColors.contrastColor applied to the button color. The
            // description comes from a string resource so that accessibility services can read it.
            Icon(
                painter = painterResource(id = R.drawable.ic_cq_chevron_down),
                contentDescription = stringResource(id = R.string.chat_scroll_to_bottom),
                modifier = Modifier.size(22.dp),
                tint = ChatColors.contrastColor(color),
            )
        }

    }
}
