@file:JvmName("MessageActionsContent")

package app.messages.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChatColors

/**
 * One action of the message-actions sheet: its text over the sheet's width, tappable while
 * [enabled]; a [selected] action is shown in the accent colour.
 */
@Composable
fun messageAction(text: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        color = when {
            !enabled -> ChatColors.hintColor
            selected -> ChatColors.accentColor(false)
            else -> ChatColors.primaryColor(false)
        },
        fontSize = 16.sp,
    )
}

/**
 * A sheet row with a title and, at its end, a label, each in its own colour; the row is tappable.
 */
@Composable
@JvmName("messageActionRow")
fun messageActionRow(
    @StringRes titleRes: Int,
    label: String,
    titleColor: Color,
    labelColor: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(titleRes), color = titleColor, fontSize = 16.sp)
        Text(text = label, color = labelColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
