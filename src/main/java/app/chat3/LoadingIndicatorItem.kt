/*
 * Renders a lazy-list row with a small centred progress spinner in a given color. The class is
 * itself the composable content of a lazy item, so an instance can be passed wherever a
 * LazyItemScope lambda is expected.
 */
package app.chat3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LoadingIndicatorItem(
    private val color: Color,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {

        // Full width plus 12 dp of vertical padding keeps the 24 dp spinner centred in a row about
        // 48 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = color,
                strokeWidth = 2.dp,
            )
        }
    }
}
