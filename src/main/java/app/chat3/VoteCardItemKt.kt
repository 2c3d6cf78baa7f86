/*
 * Renders a chat card that asks for a rating with three emoji. Picking one shows a comment field,
 * a spinner stands in while the vote is loading, and a thank-you pill shows once the vote is
 * recorded. VoteCardItem holds the picked rating and comment text and branches on the card's vote
 * state. VoteButtons and CommentInput keep no vote data of their own and report taps through
 * callbacks. A pick calls onVote at once, while the comment goes out only when the arrow is
 * tapped, together with the picked rating.
 */
package app.chat3

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChatColors
import com.cyroren.pz.R

/**
 * The Int is the rating passed to onVote and compared against VotedState.value; list order is the
 * left-to-right display order.
 */
private val emojiChoices: List<Pair<Int, String>> = listOf(
	Pair(1, "\uD83D\uDE14" /* 😔 */),
	Pair(3, "\uD83D\uDE10" /* 😐 */),
	Pair(5, "\uD83D\uDE0A" /* 😊 */),
)

private val cardShape = RoundedCornerShape(16.dp)

private val pillShape = RoundedCornerShape(20.dp)

@Composable
internal fun VoteCardItem(item: VoteCard, isDark: Boolean, accentColor: Color, onVote: (Int) -> Unit, onComment: (Int, String) -> Unit, modifier: Modifier = Modifier) {
	// Local UI state per message id, cleared once the vote is committed.
	val voteState = item.voteState
	val mid = item.messageId
	// Keyed on the message id, so a card for a different message starts with no pick and an empty
	// comment, while recompositions of the same card keep them.
	var selected by remember(mid) { mutableStateOf<Int?>(null) }
	var comment by remember(mid) { mutableStateOf("") }
	val committed = voteState is VotedState
	// Re-runs only when committed flips; it rechecks the live state, so moving from VotedState
	// back to another state leaves the local values untouched.
	LaunchedEffect(committed) {
		if (item.voteState is VotedState) {
			selected = null
			comment = ""
		}
	}
	// An empty question falls back to the generic vote string.
	val title = item.questionText.ifEmpty { stringResource(R.string.list_message_vote) }
	Box(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp, vertical = 4.dp),
		contentAlignment = Alignment.Center,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.border(1.dp, Color(if (isDark) 0xFF4D4D4D else 0xFFE6E6E6), cardShape)
				.background(ChatColors.cardBackground(isDark), cardShape)
				.padding(horizontal = 24.dp, vertical = 16.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
			verticalArrangement = Arrangement.Top,
		) {
			Text(
				text = title,
				color = ChatColors.textColor(isDark),
				fontSize = 15.sp,
				textAlign = TextAlign.Center,
				lineHeight = 20.sp,
			)
			Spacer(Modifier.height(12.dp))
			when (voteState) {
				is RatedState -> {
					// Buttons stay enabled so the user can change the pick; each tap clears any
					// typed comment and fires onVote again, so switching from 3 to 5 discards text
					// already entered.
					VoteButtons(
						selected = selected,
						enabled = true,
						isDark = isDark,
						onVote = { selected = it; comment = ""; onVote(it) },
					)
					if (selected != null) {
						Spacer(Modifier.height(12.dp))
						// The rating is read when send is tapped, and the text is trimmed, so "
						// ok " is sent as "ok"; 0 is passed only if selected is null at that
						// moment.
						CommentInput(
							text = comment,
							onTextChange = { comment = it },
							isDark = isDark,
							accentColor = accentColor,
							onSend = { onComment(selected ?: 0, comment.trim()) },
						)
					}
				}
				is LoadingState -> {
					// Same height as the emoji row.
					Box(Modifier.height(30.dp), contentAlignment = Alignment.Center) {
						CircularProgressIndicator(
							modifier = Modifier.size(24.dp),
						)
					}
				}
				is VotedState -> {
					// Shows the recorded rating with taps disabled; a value other than 1, 3 or 5
					// matches no emoji, so all three render faded at 0.3.
					VoteButtons(voteState.value, false, isDark, {})
					Spacer(Modifier.height(12.dp))
					ThanksPill(isDark = isDark)
				}
			}
		}
	}
}

/**
 * A null selected shows every emoji at full opacity.
 */
@Composable
internal fun VoteButtons(selected: Int?, enabled: Boolean, isDark: Boolean, onVote: (Int) -> Unit) {
	Row(
		horizontalArrangement = Arrangement.spacedBy(10.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		for ((rating, emoji) in emojiChoices) {
			val isPicked = selected == rating
			val noSelection = selected == null
			// With selected = 3, the neutral emoji gets alpha 1 and targets 28sp with no
			// background, while the other two get 0.3 and 22sp on a grey circle.
			val alpha = if (noSelection || isPicked) 1f else 0.3f
			// The bouncy spring makes the picked emoji overshoot briefly as it grows, and the
			// others settle back as they shrink.
			val size by animateFloatAsState(
				targetValue = if (isPicked) 28f else 22f,
				animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
				label = "emojiSize",
			)
			// The picked emoji drops the grey circle, so only the enlarged glyph stands out.
			val bg = if (isPicked) Modifier else Modifier.background(
				Color(if (isDark) 0xFF595959 else 0xFFF2F2F2),
			)
			Box(
				modifier = Modifier
					.size(30.dp)
					.alpha(alpha)
					.clip(CircleShape)
					.then(bg)
					.clickable(enabled = enabled) { onVote(rating) },
				contentAlignment = Alignment.Center,
			) {
				// Without font padding, a glyph of up to 28sp stays centred in the 30dp circle.
				Text(
					text = emoji,
					fontSize = size.sp,
					textAlign = TextAlign.Center,
					style = TextStyle(
						platformStyle = PlatformTextStyle(includeFontPadding = false),
					),
				)
			}
		}
	}
}

@Composable
internal fun ThanksPill(isDark: Boolean) {
	// Uses the same 20dp corner radius as the comment field, so the pill lines up with it
	// visually.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.background(ChatColors.thanksBackground(isDark), RoundedCornerShape(20.dp))
			.padding(horizontal = 16.dp, vertical = 10.dp),
		contentAlignment = Alignment.Center,
	) {
		Text(
			text = stringResource(R.string.vote_comment_thanks),
			color = ChatColors.thanksTextColor(isDark),
			fontSize = 14.sp,
		)
	}
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CommentInput(
	text: String,
	onTextChange: (String) -> Unit,
	isDark: Boolean,
	accentColor: Color,
	onSend: () -> Unit,
) {
	// Focus is tracked so that a keyboard opened for some other field does not scroll this one
	// into view.
	val focused = remember { mutableStateOf(false) }
	val bringIntoViewRequester = remember { BringIntoViewRequester() }
	// Read during composition, so showing or hiding the keyboard recomposes and restarts the
	// effect keyed on it.
	val imeVisible = WindowInsets.isImeVisible
	// Keep the focused field above the keyboard once it is up.
	LaunchedEffect(imeVisible) {
		if (imeVisible && focused.value) {
			bringIntoViewRequester.bringIntoView()
		}
	}
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(40.dp)
			.border(
				width = 1.dp,
				color = Color(if (isDark) 0xFF595959 else 0xFFE6E6E6),
				shape = pillShape,
			)
			.padding(start = 15.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// weight(1f) gives the field all the width left after the spacer and the 30dp send button.
		BasicTextField(
			value = text,
			onValueChange = onTextChange,
			modifier = Modifier
				.weight(1f)
				.bringIntoViewRequester(bringIntoViewRequester)
				.onFocusChanged { focused.value = it.isFocused },
			textStyle = androidx.compose.ui.text.TextStyle(
				color = ChatColors.textColor(isDark),
				fontSize = 14.sp,
			),
			keyboardOptions = KeyboardOptions(
				capitalization = KeyboardCapitalization.Sentences,
				keyboardType = KeyboardType.Text,
			),
			singleLine = true,
			decorationBox = { inner ->
				Box(
					modifier = Modifier.fillMaxWidth(),
					contentAlignment = Alignment.CenterStart,
				) {
					// The hint is drawn beneath the inner field only while the text is empty;
					// inner() is still called so the cursor shows.
					if (text.isEmpty()) {
						Text(
							text = stringResource(R.string.vote_comment_hint),
							fontSize = 14.sp,
						)
					}
					inner()
				}
			},
		)
		Spacer(Modifier.width(15.dp))
		// The button is faded and disabled while the text is empty; any character, even a space,
		// enables it.
		Box(
			modifier = Modifier
				.size(30.dp)
				.alpha(if (text.isEmpty()) 0.3f else 1f)
				.clip(CircleShape)
				.background(accentColor)
				.clickable(enabled = text.isNotEmpty(), onClick = onSend),
			contentAlignment = Alignment.Center,
		) {
			Icon(
				imageVector = Icons.Filled.ArrowUpward,
				contentDescription = null,
				modifier = Modifier.size(18.dp),
				tint = ChatColors.iconTint(accentColor),
			)
		}
	}
}
