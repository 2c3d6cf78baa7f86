package app.async

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.header.TextStyleConfig

/**
 * The chat container's header while a conversation shows: its title and, under it, the subtitle
 * when there is one, in [tint]; a tap calls [onClick]; a divider closes it when
 * [shouldDrawDivider] is true. [styleIndex] is taken as its callers pass it: no caller shows what
 * it selects, so it is not read.
 */
@Composable
@JvmName("textField")
fun SdkTitleHeader(
    title: String,
    subtitle: String?,
    shouldDrawDivider: Boolean?,
    @Suppress("UNUSED_PARAMETER") styleIndex: Int,
    tint: Color,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(
                text = title,
                color = tint,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = tint.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        if (shouldDrawDivider == true) HorizontalDivider(color = tint.copy(alpha = 0.12f))
    }
}

/**
 * The chat container's header on its other pages: the title of [headerData] in [tint] over
 * [background], closed by a divider when the header asks for one.
 */
@Composable
@JvmName("colorPair")
fun SdkDefaultHeader(headerData: TextStyleConfig, background: Color, tint: Color) {
    Column(modifier = Modifier.fillMaxWidth().background(background)) {
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(
                text = headerData.title,
                color = tint,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (headerData.shouldDrawDivider == true) HorizontalDivider(color = tint.copy(alpha = 0.12f))
    }
}

/**
 * A tappable box of the chat container in [color], its [content] centred in it.
 */
@Composable
@JvmName("container")
fun container(
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .background(color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
