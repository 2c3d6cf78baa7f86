/*
 * Draws the chat list's non-message rows: a date pill, a typing bubble of three staggered pulsing
 * dots, and a bot's answer options. The options come in layers. The group overload of
 * BotOptionView animates between group values and hands BotOptionsGroupContent a flag that is
 * false once the group is answered. ConversationGroupContent lays out one chip per option through
 * the chip overload, which draws a single rounded option.
 */
package app.chat3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChatColors

/**
 * A centred date label between the messages of two days.
 */
@Composable
fun DateDividerView(item: DateDivider, isDark: Boolean) {
    // Only an ExactFormat label gives text; any other kind leaves the string empty, so the pill
    // still draws with just its padding.
    val label = (item.dateLabel as? ExactFormat)?.formatted ?: ""
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Clip comes before background so the fill takes the rounded shape, and the last padding
        // sits inside the pill.
        Text(
            text = label,
            color = ChatColors.secondaryTextColor(isDark),
            fontSize = 12.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(ChatColors.pillColor(isDark))
                .padding(horizontal = 10.dp, vertical = 3.dp)
        )
    }
}

/**
 * An incoming bubble with three pulsing dots while someone types.
 */
@Composable
fun TypingIndicatorView(item: TypingIndicator, isDark: Boolean, color: Color) {
    val transition = rememberInfiniteTransition(label = "typing")
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(ChatColors.bubbleColor(isDark), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dot n waits n × 200 ms, so dots 0, 1 and 2 start at 0, 200 and 400 ms. Each then fades
        // between alpha 0.3 and 1 over 600 ms and reverses on each repeat.
        repeat(3) { dot ->
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = dot * 200), RepeatMode.Reverse),
                label = "dot$dot"
            )
            // Alpha comes before background, so the fill itself is faded.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .alpha(alpha)
                    .background(color, CircleShape)
            )
        }
    }
}

/**
 * A bot's answer options; once one is chosen, only that one stays, with an animated change.
 */
@Composable
fun BotOptionView(
    item: BotOptionsGroup,
    color: Color,
    isDark: Boolean,
    onOptionSelected: (String) -> Unit,
) {
    // A new group value, such as one marked answered, starts the animated change; an answered
    // group's chips are passed interactive false.
    AnimatedContent(targetState = item, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), label = "botOptions") { group ->
        BotOptionsGroupContent(color, !group.isAnswered, onOptionSelected)(this, group)
    }
}

/**
 * One answer option as a rounded chip: filled with contentColor when selected, outlined otherwise.
 */
@Composable
fun BotOptionView(
    option: BotOption,
    contentColor: Color,
    interactive: Boolean,
    isSelected: Boolean,
    isDimmed: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    // Modifier order matters: alpha dims the whole chip, and clip keeps the fill and ripple inside
    // the shape. The border always shows contentColor, clicks are off when the chip is not
    // interactive, and the last padding lies inside the clickable area.
    Row(
        modifier = Modifier
            .alpha(if (isDimmed) 0.5f else 1f)
            .clip(shape)
            .background(if (isSelected) contentColor else Color.Transparent, shape)
            .border(1.dp, contentColor, shape)
            .clickable(enabled = interactive, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A filled chip takes its content colour from ChatColors.onBubble(contentColor) rather
        // than the fill colour itself, which would match its background; outlined chips use
        // contentColor.
        CompositionLocalProvider(LocalContentColor provides if (isSelected) ChatColors.onBubble(contentColor) else contentColor) {
            BotOptionChipContent(option, isSelected, contentColor)(this)
        }
    }
}

/**
 * Every option of the group as a chip; a tap reports the option's id.
 */
@Composable
fun ConversationGroupContent(
    group: BotOptionsGroup,
    contentColor: Color,
    interactive: Boolean,
    onOptionClick: (String) -> Unit,
) {
    // No chip is marked selected here, and chips are dimmed exactly when they are not interactive;
    // a tap reports the option's id, not its title.
    group.options.forEach { option ->
        BotOptionView(
            option = option,
            contentColor = contentColor,
            interactive = interactive,
            isSelected = false,
            isDimmed = !interactive,
            onClick = { onOptionClick(option.id) },
        )
    }
}
