/*
 * Supplies root composable content for two hosts, chosen by type. Type 0 casts the owner to
 * SdkContainerActivity and draws the container screen from its view model state. Any other type
 * casts the owner to FullImageViewDialogFragment and shows the image viewer over the list held in
 * extra. So extra must be a ThemeMode for type 0 and a List otherwise, or the cast fails.
 */
package app.async

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.d_2
import app.injection.LazyDispatcher
import app.database.DatabaseQuery
import app.lifecycle.ThemeMode
import fullimage.DialogAction
import fullimage.DialogDragHandler
import fullimage.FullImageViewDialogFragment
import fullimage.FullImageViewScreen
import io.jaldafen.android.presentation.container.SdkContainerActivity

/**
 * Composable content: type 0 shows the screen of a [SdkContainerActivity],
 * any other type the image viewer of a [FullImageViewDialogFragment].
 */
internal class ContainerContentLambda(
    type: Int,
    owner: Any,
    extra: Any?
) : @Composable () -> Unit {

    val mType: Int
    val mOwner: Any
    val mExtra: Any?

    init {
        mType = type
        mOwner = owner
        mExtra = extra
    }

    @Composable
    override fun invoke() {
        when (mType) {
            0 -> {
                val container = mOwner as SdkContainerActivity
                // Collecting the state re-runs this block whenever the view model emits, so the
                // accent color and pattern URL passed below follow its updates.
                val uiState by container.viewModel.uiState.collectAsState()
                SdkComposablesKt.SdkContainerScreen(
                    viewModel = container.viewModel,
                    topicsViewModel = container.dataViewModelLazy.value,
                    model = mExtra as ThemeMode,
                    accentColor = uiState.accentColor,
                    patternUrl = uiState.patternUrl,
                    fragmentManager = container.supportFragmentManager,
                    finishActivity = remember(container) {
                        // Keyed on the container, so the finish callback stays one instance across
                        // recompositions.
                        LazyDispatcher(
                            target = container,
                            kind = 3
                        )
                    }
                )
            }

            else -> {
                val fragment = mOwner as FullImageViewDialogFragment
                // startIndex only sets the viewer's first page. Changing it later does not move an
                // open viewer unless FullImageView reacts to a new initialPage.
                val startIndex = fragment.startIndex
                val enableSave = fragment.enableSave.value
                val files = mExtra as List<*>
                // Each callback is remembered per fragment, so the viewer receives stable
                // instances instead of new objects on every recomposition. The integer selects
                // which action the wrapper performs.
                val onCloseDialog = remember(fragment) { DialogAction(fragment, 0) }
                val onCloseAllDialogs =
                    remember(fragment) { DialogAction(fragment, 1) }
                val onPreviousPage =
                    remember(fragment) { DialogAction(fragment, 2) }
                val onNextPage =
                    remember(fragment) { DialogAction(fragment, 3) }
                val onShare =
                    remember(fragment) { DialogAction(fragment, 4) }
                val showSaveDialog = remember(fragment) { DialogDragHandler(fragment, 0) }
                val onBack = remember(fragment) { d_2(fragment, 6) }
                val dragCallback =
                    remember { DatabaseQuery(4) }
                val onDismissRequest = remember(fragment) { DialogDragHandler(fragment, 1) }
                // The remembered callbacks are passed by position of meaning, not by variable
                // name. For example, onBack goes to onSavePermissionGranted and dragCallback to
                // onSavePermissionDenied, so renaming a variable does not change which viewer
                // event it handles.
                FullImageViewScreen.FullImageView(
                    previews = files,
                    initialPage = startIndex,
                    enableSave = enableSave,
                    closeDialog = onCloseDialog,
                    closeAllDialogs = onCloseAllDialogs,
                    onPreviousPage = onPreviousPage,
                    onNextPage = onNextPage,
                    onShare = onShare,
                    saveFile = showSaveDialog,
                    onSavePermissionGranted = onBack,
                    onSavePermissionDenied = dragCallback,
                    onDismissRequest = onDismissRequest
                )
            }
        }
    }
}
