/*
 * Draws the body for whichever ConversationState an AnimatedContent host passes in. Every state is
 * wrapped in the same full-size box, with 20 dp rounded top corners, the background color, and
 * insets for the navigation bar and keyboard. Retry-error, topics and dialog states each map to
 * their own screen, and indicatorColor serves as the accent for the first two. The constructor
 * only stores its arguments, which are read during composition.
 */
package app.async

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.conversation.DataViewModel
import app.lifecycle.ThemeMode
import app.retry.RetryErrorContent
import app.ui.conversation.TopicsContent

/**
 * Container content for the current [ConversationState]: a box with rounded top corners
 * holding the screen of that state.
 *
 * @property fragmentManager [FragmentManager] passed to the screen of a [DialogState]
 */
internal class AnimatedContentLambda(
    backgroundColor: Color,
    indicatorColor: Color,
    topicsViewModel: DataViewModel,
    model: ThemeMode,
    viewModel: ConversationViewModel,
    fragmentManager: FragmentManager
) : @Composable (AnimatedContentScope, ConversationState) -> Unit {

    val backgroundColor: Color
    val indicatorColor: Color
    val topicsViewModel: DataViewModel
    val model: ThemeMode
    val viewModel: ConversationViewModel
    val fragmentManager: FragmentManager

    init {
        this.backgroundColor = backgroundColor
        this.indicatorColor = indicatorColor
        this.topicsViewModel = topicsViewModel
        this.model = model
        this.viewModel = viewModel
        this.fragmentManager = fragmentManager
    }

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        uiState: ConversationState
    ) {
        // Clipping before background makes the fill follow the rounded corners. The paddings come
        // after background, so the color still reaches under the navigation bar and keyboard while
        // only the content is inset. With no top-corner rounding at the bottom (0 dp), the box
        // meets the screen edge square.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .background(backgroundColor)
                .navigationBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Any state other than these three falls to the else branch and throws
            // NoWhenBranchMatchedException during composition.
            when (uiState) {
                is RetryErrorState -> {
                    RetryErrorContent.RetryError(
                        accentColor = indicatorColor
                    )
                }

                is TopicsState -> {
                    // The topics screen gets both the topics view model and the conversation view
                    // model, the latter only through the two remembered callbacks.
                    TopicsContent.TopicsList(
                        topicsViewModel = topicsViewModel,
                        model = model,
                        accentColor = indicatorColor,
                        onTopicClick = remember(viewModel) {
                            // Remembering keyed on viewModel keeps one callback instance across
                            // recompositions and builds a new one only when the view model
                            // changes. The type value picks which action the wrapper runs, and the
                            // same pattern holds for the back callback below.
                            ResponseParser(
                                owner = viewModel,
                                type = 0
                            )
                        },
                        onBackClick = remember(viewModel) {
                            ViewModelAction(
                                owner = viewModel,
                                type = 2
                            )
                        }
                    )
                }

                is DialogState -> {
                    // uiState is smart-cast here, so its data is read directly. The dialog screen
                    // receives the fragment manager and fills the whole rounded box.
                    DialogScreen.showDialog(
                        data = uiState.data,
                        fragmentManager = fragmentManager,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
