/*
 * Draws a bot options group inside an animated content transition, choosing a layout by whether
 * the group is answered. An answered group collapses to a single right-aligned chip for the
 * selected option. An unanswered group lays out every choice in a wrapping flow through
 * ConversationGroupContent, which receives the click callback.
 */
package app.chat3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class BotOptionsGroupContent(
    val contentColor: Color,
    val interactive: Boolean,
    val onOptionClick: (String) -> Unit,
) : @Composable (AnimatedContentScope, BotOptionsGroup) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: BotOptionsGroup,
    ) {
        val optionsGroup = p2
        if (optionsGroup.isAnswered) {
            // If no option's id matches selectedOptionId, this is null and the row renders empty.
            val selectedOption = optionsGroup.options.firstOrNull { it.id == optionsGroup.selectedOptionId }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                if (selectedOption != null) {
                    // The chip is shown selected and not dimmed, and its click handler is a
                    // remembered no-op, so tapping the chosen answer does nothing.
                    BotOptionView(
                        option = selectedOption,
                        contentColor = contentColor,
                        interactive = interactive,
                        isSelected = true,
                        isDimmed = false,
                        onClick = remember { {} },
                    )
                }
            }
        } else {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ConversationGroupContent(optionsGroup, contentColor, interactive, onOptionClick)
            }
        }
    }
}
