/*
 * Renders one pager page: a full-size view built by ImageViewFactory for that page index. A
 * centered spinner overlays it while the page's entry in pageStates has loading set, and a
 * centered error message while error is set. Reading pageStates[page] during composition makes the
 * page recompose when that entry is replaced. The load callbacks and the same list are handed to
 * the factory.
 */
package fullimage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyroren.pz.R

internal class FullImagePageContent(
    private val pageStates: SnapshotStateList<EmptyStateUpdate>,
    private val onDismiss: () -> Unit,
    private val onPageLoaded: (Int, Any?) -> Unit,
    private val onPageError: (Int) -> Unit,
    private val imageSources: List<ImageSource>
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            // page must be a valid index into pageStates, or this read throws.
            val state = pageStates[page]
            AndroidView(
                factory = remember(onDismiss, page, onPageLoaded, onPageError, imageSources) {
                    ImageViewFactory(
                        items = imageSources,
                        pageIndex = page,
                        onTap = onDismiss,
                        loadingStates = pageStates,
                        onLoadStart = onPageLoaded,
                        onLoadFailure = onPageError
                    )
                },
                modifier = Modifier.fillMaxSize()
            )
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            }
            // This check does not exclude the loading check, so both overlays draw at the center
            // if both flags are set.
            if (state.error) {
                Text(
                    text = stringResource(R.string.cq_lib_something_wrong),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 32.dp),
                    color = AppComponent.textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
