/*
 * Renders the inside of a bot option chip as a composable RowScope lambda. When the option has a
 * link, a small link icon and a 7dp spacer come first. The option title always follows in 14sp
 * text.
 */
package app.chat3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyroren.pz.R

internal class BotOptionChipContent(
    val option: BotOption,
    val highlighted: Boolean,
    val fallbackColor: Color,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // Null, empty and whitespace-only links all skip the icon, so plain options show only
        // their title.
        if (!option.link.isNullOrBlank()) {
            // The icon is white when the chip is highlighted and the fallback colour otherwise; it
            // has no content description.
            Icon(
                painter = painterResource(R.drawable.cq_ic_link),
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = if (highlighted) Color.White else fallbackColor,
            )
            Spacer(Modifier.width(7.dp))
        }
        Text(
            text = option.title,
            fontSize = 14.sp,
        )
    }
}
