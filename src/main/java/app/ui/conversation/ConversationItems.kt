/*
 * Holds one composable that passes the caller's string, colour and modifier straight to Compose
 * Text, fixing only the size and line limit.
 */
@file:JvmName("ConversationItemsKt")

package app.ui.conversation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * A one-line label of the conversation list, cut with an ellipsis.
 */
@Composable
@JvmName("textLabel")
fun textLabel(text: String, color: Color, modifier: Modifier) {
    // Callers set colour and layout through the modifier, but the font size stays 13 sp here.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 13.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
