/*
 * Renders the inside of an article-link button as row content: a small link icon, a 10dp gap, then
 * the localized open-article label. One packed color value, converted through ChatColors.toColor,
 * tints both icon and text.
 */
package app.chat3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChatColors
import com.cyroren.pz.R

/**
 * Implements the composable RowScope function type, so an instance can be passed directly as a
 * Row-style content lambda.
 */
internal class ArticleCardButtonContent(
    private val textColor: Long,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Icon(painter = painterResource(R.drawable.cq_ic_link), contentDescription = null, modifier = Modifier.size(11.dp), tint = ChatColors.toColor(textColor))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(R.string.chat_open_article), color = ChatColors.toColor(textColor), fontSize = 14.sp)
    }
}
