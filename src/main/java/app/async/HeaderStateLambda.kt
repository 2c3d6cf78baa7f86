/*
 * Picks the header composable for each conversation state that an AnimatedContent host passes in.
 * A Dialog state gets SdkTitleHeader, built from the stored title, divider flag and optional
 * subtitle. Every other state gets SdkDefaultHeader on the stored background. The constructor only
 * stores its arguments, and invoke never uses the animation scope.
 */
package app.async

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.header.TextStyleConfig

/**
 * Header for the current [ConversationState]: a title header for a [Dialog],
 * otherwise the default header.
 *
 * @property tint accent color
 * @property background header background color
 */
internal class HeaderStateLambda(
    headerState: TextStyleConfig,
    subtitleHolder: AppContext?,
    styleIndex: Int,
    tint: Color,
    onClick: () -> Unit,
    background: Color
) : @Composable (AnimatedContentScope, ConversationState) -> Unit {

    val headerState: TextStyleConfig
    val subtitleHolder: AppContext?
    val styleIndex: Int
    val tint: Color
    val onClick: () -> Unit
    val background: Color

    init {
        this.headerState = headerState
        this.subtitleHolder = subtitleHolder
        this.styleIndex = styleIndex
        this.tint = tint
        this.onClick = onClick
        this.background = background
    }

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        uiState: ConversationState
    ) {
        // Only the Dialog branch uses subtitleHolder, styleIndex and onClick, and only the default
        // branch uses background. A null subtitleHolder yields a null subtitle rather than
        // failing.
        if (uiState is Dialog) {
            SdkTitleHeader(
                title = headerState.title,
                subtitle = subtitleHolder?.subtitle,
                shouldDrawDivider = headerState.shouldDrawDivider,
                styleIndex = styleIndex,
                tint = tint,
                onClick = onClick
            )
        } else {
            SdkDefaultHeader(
                headerData = headerState,
                background = background,
                tint = tint
            )
        }
    }
}
