/*
 * Builds the Compose pieces of a conversation list screen: a centred placeholder for an empty
 * list, error content picked by connection state, and a bottom tray holding a write button with an
 * optional powered-by bar. The tray and the empty state share the baseInset and poweredByBarHeight
 * values. The empty state sizes its bottom padding from them, so its card ends above the tray
 * instead of sliding under it. Changing either value resizes both the tray parts and that padding
 * together.
 */
@file:JvmName("ListStates")

package app.ui.conversation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.ConnectionState
import app.theme.ChatColors
import app.ui.common.RetryErrorContent
import com.cyroren.pz.R

/**
 * Height of the write button, and part of the bottom clearance the empty state reserves for the
 * tray.
 */
val baseInset = 52.dp

/**
 * Fixed height of the powered-by row, added to the empty state's clearance only when the bar is
 * shown.
 */
val poweredByBarHeight = 33.dp

/**
 * The caller supplies bottomPaddingPx, which is added on top of the computed tray clearance.
 */
@Composable
@JvmName("emptyState")
fun emptyState(
    isDark: Boolean,
    bottomPaddingPx: Dp,
    showPoweredByBar: Boolean
) {
    val bg = ChatColors.backgroundColor(isDark)
    val fg = ChatColors.textColor(isDark)

    // Keeps the content clear of the write button tray (and the powered-by bar, if shown)
    val bottomNavHeight = 16.dp + baseInset + if (showPoweredByBar) poweredByBarHeight else 0.dp
    // The extra 16.dp leaves a gap above the tray. With the bar shown, this gives 16 + 52 + 33 =
    // 101.dp and a margin of 117.dp. Without the bar, it gives 68.dp and 84.dp.
    val bottomNavMargin = 16.dp + bottomNavHeight

    // The outer padding shrinks the area, and the inner Column then fills what is left. As a
    // result, the rounded card stretches from 16.dp below the top to the tray clearance.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = bottomNavMargin + bottomPaddingPx),
        contentAlignment = Alignment.Center
    ) {
        // The clip is applied before background, so the fill takes the 12.dp rounded corners. The
        // inner padding then insets the icon and texts from the card edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .background(bg)
                .padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cq_zero_conversations_list),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.empty_conversation_list_title),
                color = fg,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.empty_conversation_list_message),
                color = fg.copy(alpha = 0.6f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun listErrorContent(
    connectionState: ConnectionState,
    isDark: Boolean,
    onRetry: () -> Unit
) {
    // Each listed connection state maps to its own title and message pair. The retry button label
    // is the same for all of them.
    val (title, message) = when (connectionState) {
        ConnectionState.PLANE_MODE -> Pair(
            stringResource(R.string.title_air_mode_error_str),
            stringResource(R.string.message_air_mode_error_str)
        )
        ConnectionState.CONNECTION_ERROR -> Pair(
            stringResource(R.string.title_load_error_str),
            stringResource(R.string.message_load_error_str)
        )
        ConnectionState.LOW_INTERNET -> Pair(
            stringResource(R.string.title_load_other_error_str),
            stringResource(R.string.message_load_other_error_str)
        )
    }

    // Layout and the retry callback are passed to the shared RetryErrorContent, so this function
    // only chooses the strings.
    RetryErrorContent(
        title = title,
        message = message,
        buttonLabel = stringResource(R.string.button_load_error_str),
        isDark = isDark,
        onRetry = onRetry
    )
}

@Composable
fun poweredByBar(
    appName: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Encoding the app name keeps characters such as & or spaces from breaking the query string it
    // is inserted into.
    val encodedAppName = Uri.encode(appName)
    val url = "https://www.chatvendor.example/?utm_campaign=testdrive&utm_medium=outbound" +
        "&utm_source=sdkchat&utm_term=mobile&app_name=$encodedAppName&platform=android"

    // The interaction source is remembered so it persists across recompositions. The clickable
    // below needs it because its indication is null.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .height(poweredByBarHeight)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Tapping the row opens the link through an ACTION_VIEW intent started from the
                // composition's context.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.popup_powered_by_start_text),
            color = ChatColors.poweredByTextColor,
            fontSize = 12.sp
        )
        Spacer(Modifier.width(4.dp))
        // Color.Unspecified leaves the logo's own colours untinted.
        Icon(
            painter = painterResource(R.drawable.ic_cq_logo_carrot),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "Chat Vendor",
            color = ChatColors.poweredByTextColor,
            fontSize = 12.sp
        )
    }
}

@Composable
@JvmName("writeButton")
fun writeButton(
    accentColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The content colour is recomputed only when accentColor changes, not on every recomposition.
    val contentColor = remember(accentColor) { ChatColors.contentColor(accentColor) }
    Button(
        onClick = onClick,
        modifier = modifier.height(baseInset),
        shape = RoundedCornerShape(26.dp),
        colors = ButtonDefaults.buttonColors(containerColor = accentColor),
        contentPadding = PaddingValues(horizontal = 24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.inbox_button_write_str),
                color = contentColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
@JvmName("writeButtonTray")
fun writeButtonTray(
    accentColor: Color,
    isDark: Boolean,
    bottomNavHeight: Dp,
    modifier: Modifier,
    showPoweredByBar: Boolean,
    appName: String,
    onClick: () -> Unit
) {
    // Only the top corners are rounded, at 38.dp. The bottom padding uses the caller's
    // bottomNavHeight so the button sits clear of whatever lies below the tray.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))
            .background(ChatColors.trayColor(isDark))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = bottomNavHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        writeButton(
            accentColor = accentColor,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )

        // The powered-by bar is added only when requested, 10.dp below the button. This makes the
        // tray taller, which the empty state accounts for through the same flag.
        if (showPoweredByBar) {
            Spacer(Modifier.height(10.dp))
            poweredByBar(appName = appName)
        }
    }
}
