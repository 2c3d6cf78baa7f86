/*
 * Renders one chat message as a Compose bubble with its status line, and reports every user
 * interaction as a ChatAction through onAction. messageBubble caps the width and stacks bubbleBody
 * over bubbleMeta. bubbleBody picks colors and corner shape from the direction and content kind,
 * then branches by content type: text with attachments, a contact-input form, an article card, or
 * an unsupported notice. bubbleText turns plain text into annotated text with clickable web, email
 * and phone links. voiceCard owns one MediaPlayer per voice url and feeds a clamped progress
 * fraction to voiceWaveform, which draws the bars.
 */
package app.chat3

import android.media.MediaPlayer
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyroren.pz.R
import formatting.LinkSpan
import app.state.TextFormatter
import java.util.Date
import kotlinx.coroutines.delay
import app.theme.ChatColors

/**
 * bubbleRadius is the default corner for every bubble; bubbleBody uses smallBubbleRadius for the
 * left corners of incoming messages at the edges of a group.
 */
val bubbleRadius = 16.dp
val smallBubbleRadius = 6.dp
val largeSpacing = 40.dp
val mediumSpacing = 10.dp
val smallSpacing = 8.dp

// Placeholder bar heights shown until the real waveform is known.
val defaultWaveformSamples = listOf(
    0.1f, 0.25f, 0.75f, 0.5f, 0.1f, 0.25f, 0.1f, 0.1f, 0.5f, 1.0f,
    0.75f, 0.1f, 0.1f, 0.25f, 0.1f, 0.1f, 0.25f, 0.1f, 0.25f, 0.5f,
    0.25f, 0.75f, 0.5f, 0.25f, 0.1f, 0.1f, 0.1f, 0.25f, 0.25f, 0.5f,
    0.5f, 0.25f, 0.5f, 0.75f, 0.1f, 0.1f, 0.1f, 0.1f,
)

/**
 * Shows the article title and description only when they have text. The read-more button is always
 * shown, filled with the accent color, and passes content.url to onLinkClick.
 */
@Composable
fun articleCard(content: ArticleLinkContent, color: Color, isDark: Boolean, onLinkClick: (String) -> Unit) {
    Column(modifier = Modifier.padding(14.dp, 14.dp)) {
        if (!content.name.isBlank()) {
            Text(
                text = content.name,
                color = ChatColors.textColor(isDark),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            )
        }

        // Copied into a local so the null-or-blank check can smart-cast it to a non-null String
        // for Text.
        val description = content.shortDescription
        if (!description.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = description,
                color = ChatColors.secondaryTextColor(isDark),
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }

        // This gap is always added, so a card with neither title nor description still has 12dp
        // above the button.
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = { onLinkClick(content.url) },
            shape = RoundedCornerShape(20.dp),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color),
        ) {
            Text(
                text = stringResource(R.string.chat_article_read_more),
                color = ChatColors.onBubble(color),
            )
        }
    }
}

/**
 * Draws the bubble background and shape and dispatches on the content type. A tap on the whole
 * bubble, an image tap, a file tap and a contact submit each become their own ChatAction with the
 * message attached where the action needs it.
 */
@Composable
fun bubbleBody(
    message: Message2,
    color: Color,
    isDark: Boolean,
    onAction: (ChatAction) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
) {
    val content = message.content
    val isOutgoing = message.direction == MessageDirection.OUTGOING
    val isArticle = content is ArticleLinkContent
    // Outgoing bubbles are always filled with the accent color. Incoming article cards get a fixed
    // color per theme, and every other incoming bubble takes the theme bubble color.
    val bubbleColor = when {
        isOutgoing -> color
        isArticle -> Color(if (isDark) 0xFF5A5A5A else 0xFFF1F2F4)
        else -> ChatColors.bubbleColor(isDark)
    }
    val textColor = if (isOutgoing) ChatColors.onBubble(color) else ChatColors.textColor(isDark)
    // Links on an outgoing bubble use the text color because the fill there is already the accent
    // color; incoming links take the accent.
    val linkColor = if (isOutgoing) textColor else color
    // Outgoing bubbles keep four equal corners. Incoming bubbles tighten top-start when first and
    // bottom-start when last, so a lone message (first and last) gets 6dp on both left corners and
    // 16dp on the right.
    val shape = if (isOutgoing) {
        RoundedCornerShape(bubbleRadius)
    } else {
        RoundedCornerShape(
            topStart = if (isFirst) smallBubbleRadius else bubbleRadius,
            topEnd = bubbleRadius,
            bottomEnd = bubbleRadius,
            bottomStart = if (isLast) smallBubbleRadius else bubbleRadius,
        )
    }
    val onLinkClick: (String) -> Unit = { url -> onAction(ChatAction.OpenLink(url)) }

    // Only TextContent carries attachments; any other content yields an empty list, so
    // hasAttachments is false for it.
    val textContent = content as? TextContent
    val attachments = textContent?.attachments ?: emptyList()
    val images = attachments.filterIsInstance<ImageAttachment>()
    // Everything that is not an image, meaning file and voice attachments, is laid out below the
    // images.
    val others = attachments.filter { it !is ImageAttachment }
    val hasAttachments = images.isNotEmpty() || others.isNotEmpty()
    // A bubble-wide tap is offered only for non-article text messages whose text is not blank, so
    // a message with attachments and no text gets no whole-bubble click.
    val isClickable = !isArticle && textContent != null && !textContent.text.isBlank()

    // Background and clip come before clickable so the ripple stays inside the shape. The default
    // padding is applied only to plain bubbles, because the attachment layouts and the article
    // card set their own padding.
    Box(
        modifier = Modifier
            .background(bubbleColor, shape)
            .clip(shape)
            .then(if (isClickable) Modifier.clickable { onAction(ChatAction.MessageClick(message)) } else Modifier)
            .then(if (!hasAttachments && !isArticle) Modifier.padding(horizontal = 14.dp, vertical = 8.dp) else Modifier),
    ) {
        when (content) {
            is TextContent -> {
                // Without attachments the text fills the bubble and relies on the outer Box
                // padding.
                if (!hasAttachments) {
                    bubbleText(content.text, textColor, linkColor, onLinkClick)
                } else {
                    Column {
                        if (!content.text.isBlank()) {
                            bubbleText(
                                content.text,
                                textColor,
                                linkColor,
                                onLinkClick,
                                Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                            )
                        }
                        // The image block sits 2dp under text, or 14dp from the top when there is
                        // no text, and drops its bottom padding when file or voice cards follow. A
                        // tap sends the full image list and the clicked image's position, found
                        // with indexOf.
                        if (images.isNotEmpty()) {
                            MessageImages(
                                ArrayList(images),
                                Modifier.padding(
                                    start = 14.dp,
                                    top = if (!content.text.isBlank()) 2.dp else 14.dp,
                                    end = 14.dp,
                                    bottom = if (others.isNotEmpty()) 0.dp else 14.dp,
                                ),
                                { image -> onAction(ChatAction.ImageClick(images, images.indexOf(image))) },
                            )
                        }
                        if (others.isNotEmpty()) {
                            // Voice-only attachments sit flush with the bubble edges.
                            val contentPadding = if (others.any { it !is VoiceAttachment }) {
                                PaddingValues(
                                    start = 12.dp,
                                    top = when {
                                        images.isNotEmpty() -> 10.dp
                                        !content.text.isBlank() -> 2.dp
                                        else -> 12.dp
                                    },
                                    end = 12.dp,
                                    bottom = 12.dp,
                                )
                            } else {
                                PaddingValues(0.dp)
                            }
                            Column(
                                modifier = Modifier.padding(contentPadding),
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                // Images were already filtered out of others, so the image branch
                                // draws nothing.
                                others.forEach { attachment ->
                                    when (attachment) {
                                        is FileAttachment -> FileCard(
                                            attachment,
                                            isDark,
                                            color,
                                            isOutgoing,
                                            images.isNotEmpty(),
                                            { onAction(ChatAction.FileClick(message, attachment)) },
                                        )
                                        is VoiceAttachment -> voiceCard(attachment, color, isOutgoing)
                                        is ImageAttachment -> Unit
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is ContactInputContent -> contactInputBubble(
                content,
                textColor,
                color,
                isDark,
                onLinkClick,
                { value -> onAction(ChatAction.ContactSubmit(message, content, value)) },
            )

            is ArticleLinkContent -> articleCard(content, color, isDark, onLinkClick)

            is UnsupportedContent -> Text(
                text = stringResource(R.string.chat_unsupported_message),
                color = textColor,
                fontSize = 15.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = 20.sp,
            )
        }
    }
}

/**
 * Shows a spinner for outgoing messages still sending, an error icon for outgoing messages that
 * failed, and the time in every other case, including all incoming messages.
 */
@Composable
fun bubbleMeta(
    message: Message2,
    isDark: Boolean,
    color: Color,
) {
    val context = LocalContext.current
    val isOutgoing = message.direction == MessageDirection.OUTGOING
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (isOutgoing && message.deliveryStatus == DeliveryStatus.SENDING) {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                strokeWidth = 1.5.dp,
                color = if (isDark) Color.White else color,
            )
        } else if (isOutgoing && message.deliveryStatus == DeliveryStatus.FAILED) {
            Icon(
                painter = painterResource(R.drawable.cq_ic_error),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = ChatColors.errorColor,
            )
        } else {
            // A zero timestamp renders as empty text. Any other value is formatted with the
            // device's time format, which follows the user's 12/24-hour setting.
            val timestamp = if (message.timestampMs == 0L) "" else {
                DateFormat.getTimeFormat(context).format(Date(message.timestampMs))
            }
            Text(
                text = timestamp,
                color = ChatColors.metaTextColor,
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Builds clickable text in three layers. The TextFormatter contact links come first, then Linkify
 * web and email links, then phone-pattern matches. A later candidate is dropped when it overlaps
 * any range already taken.
 */
@Composable
@JvmName("bubbleText")
fun bubbleText(
    text: String,
    textColor: Color,
    linkColor: Color,
    onLinkClick: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The annotated text is rebuilt only when text or linkColor changes.
    val annotated = remember(text, linkColor) {
        val base = TextFormatter.withContactLinks(text, linkColor, onLinkClick)
        val plainText = base.text
        val linkStyles = TextLinkStyles(SpanStyle(color = linkColor))
        // Ranges of the links TextFormatter already added, as half-open start-until-end intervals,
        // so new links can avoid them.
        val existing = base.getLinkAnnotations(0, plainText.length).map { it.start until it.end }
        val links = mutableListOf<LinkSpan>()

        val spannedText = SpannableString(plainText)
        // Linkify runs on a plain SpannableString only to find ranges. Each URLSpan's url carries
        // the scheme Linkify assigns, such as mailto: for email addresses.
        Linkify.addLinks(spannedText, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        spannedText.getSpans(0, spannedText.length, URLSpan::class.java).forEach { span ->
            val start = spannedText.getSpanStart(span)
            val end = spannedText.getSpanEnd(span)
            // Skips spans whose position cannot be resolved (-1) and spans with an empty range.
            if (start >= 0 && end > start) {
                // The check covers both the existing ranges and links accepted so far, so web and
                // email links win over phone matches on the same characters.
                if (!TextFormatter.overlaps(existing, links, start, end)) {
                    links.add(LinkSpan(span.url, start, end))
                }
            }
        }

        TextFormatter.phonePattern.findAll(plainText).forEach { match ->
            val start = match.range.first
            // Regex ranges are inclusive, so one is added to get an exclusive end. A match "+1
            // (555) 123" at 0..11 gives end 12 and the url "tel:+1555123" after every character
            // except digits and + is stripped.
            val end = match.range.last + 1
            if (!TextFormatter.overlaps(existing, links, start, end)) {
                val phoneClean = match.value.filter { c -> c.isDigit() || c == '+' }
                links.add(LinkSpan("tel:$phoneClean", start, end))
            }
        }

        // When nothing new was found the TextFormatter result is returned as is. With no callback
        // the listener stays null and the Url annotation falls back to Compose's default link
        // handling.
        if (links.isEmpty()) base else {
            val listener = onLinkClick?.let { click ->
                LinkInteractionListener { link -> click((link as LinkAnnotation.Url).url) }
            }
            buildAnnotatedString {
                // Appending base keeps its styles and contact-link annotations; the new links are
                // layered on top with linkStyles.
                append(base)
                links.forEach { link ->
                    addLink(LinkAnnotation.Url(link.url, linkStyles, listener), link.start, link.end)
                }
            }
        }
    }
    Text(
        text = annotated,
        modifier = modifier,
        color = textColor,
        fontSize = 15.sp,
        lineHeight = 20.sp,
    )
}

/**
 * Shows the body with contact links, then a widget chosen by the form state. Submitted shows the
 * thanks pill. Pending shows a disabled field with a spinner and a no-op submit. Voided shows a
 * live field whose submit goes to onInputSubmit.
 */
@Composable
@JvmName("contactInputBubble")
fun contactInputBubble(
    content: ContactInputContent,
    textColor: Color,
    accentColor: Color,
    isDark: Boolean,
    onLinkClick: (String) -> Unit,
    onInputSubmit: (String) -> Unit,
) {
    Column(modifier = Modifier) {
        if (!content.body.isBlank()) {
            Text(
                text = TextFormatter.withContactLinks(content.body, accentColor, onLinkClick),
                color = textColor,
                fontSize = 15.sp,
                lineHeight = 20.sp
            )
        }
        // This gap is added even when the body is blank.
        Spacer(Modifier.height(8.dp))

        when (content.state) {
            is Submitted ->
                contactThanksPill(isDark)
            is ContactState.Pending ->
                contactInputField(content.inputType, content.placeholder, accentColor, isDark, isSubmitting = true, onSubmit = {})
            is ContactState.Voided ->
                contactInputField(content.inputType, content.placeholder, accentColor, isDark, isSubmitting = false, onSubmit = onInputSubmit)
        }
    }
}

/**
 * A single-line rounded input with a round send button. Its text lives in local state, and
 * validity is computed again on each recomposition from the field type. The keyboard Send action
 * and the button both submit the trimmed text, and only when it is valid.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
@JvmName("contactInputField")
fun contactInputField(
    inputType: ContactFieldType,
    placeholder: String?,
    color: Color,
    isDark: Boolean,
    isSubmitting: Boolean,
    onSubmit: (String) -> Unit,
) {
    var text by remember { mutableStateOf("") }
    var focused by remember { mutableStateOf(false) }
    // The requester scrolls the field into view. The effect restarts each time imeVisible changes
    // and acts only when the keyboard has just appeared while this field holds focus.
    val interactionSource = remember { BringIntoViewRequester() }
    val imeVisible = WindowInsets.isImeVisible
    LaunchedEffect(imeVisible) {
        if (imeVisible && focused) {
            interactionSource.bringIntoView()
        }
    }
    val kbType = when (inputType) {
        ContactFieldType.EMAIL -> KeyboardType.Email
        ContactFieldType.PHONE -> KeyboardType.Phone
        ContactFieldType.NAME, ContactFieldType.TEXT -> KeyboardType.Text
    }
    // Names capitalize each word and free text capitalizes sentences; email and phone get no
    // capitalization.
    val keyboardCapitalization = when (inputType) {
        ContactFieldType.NAME -> KeyboardCapitalization.Words
        ContactFieldType.TEXT -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.None
    }
    // The type-specific hint is shown only when no placeholder is supplied.
    val hint = when (inputType) {
        ContactFieldType.EMAIL -> stringResource(R.string.contact_hint_email)
        ContactFieldType.PHONE -> stringResource(R.string.contact_hint_phone)
        ContactFieldType.NAME -> stringResource(R.string.contact_hint_name)
        ContactFieldType.TEXT -> stringResource(R.string.contact_hint_text)
    }
    // Always false while submitting. Email must match the platform email pattern after trimming.
    // Phone needs at least 5 digits and ignores other characters, so "+1 (23) 4-5" counts 5 digits
    // and passes. Name and text need any non-blank input.
    val isValid = !isSubmitting && when (inputType) {
        ContactFieldType.EMAIL ->
            Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
        ContactFieldType.PHONE ->
            text.trim().count { it.isDigit() } >= 5
        ContactFieldType.NAME, ContactFieldType.TEXT -> !text.isBlank()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(if (isDark) Color(0xFF4D4D4D) else Color.White, RoundedCornerShape(20.dp))
            .border(1.dp, Color(if (isDark) 0xFF737373 else 0xFFE6E6E6), RoundedCornerShape(20.dp))
            .padding(start = 15.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the field the space left after the fixed 30dp button. The field is
        // disabled while submitting, and its text is not cleared after a submit.
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .weight(1f)
                .bringIntoViewRequester(interactionSource)
                .onFocusChanged { focused = it.isFocused },
            enabled = !isSubmitting,
            textStyle = LocalTextStyle.current.copy(color = ChatColors.textColor(isDark), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                keyboardType = kbType,
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(onSend = { if (isValid) onSubmit(text.trim()) }),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder is drawn beneath the inner field only while the text is
                    // empty.
                    if (text.isEmpty()) {
                        Text(text = placeholder ?: hint)
                    }
                    innerTextField()
                }
            },
        )

        // The button fades to 30% opacity and ignores taps while input is invalid, which also
        // covers the whole submitting phase.
        Box(
            modifier = Modifier
                .size(30.dp)
                .alpha(if (isValid) 1f else 0.3f)
                .clip(CircleShape)
                .background(color)
                .clickable(enabled = isValid) { onSubmit(text.trim()) },
            contentAlignment = Alignment.Center,
        ) {
            if (isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = ChatColors.onBubble(color),
                )
            } else Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ChatColors.onBubble(color),
            )
        }
    }
}

/**
 * Full-width rounded notice shown in place of the input once the contact details have been
 * submitted.
 */
@Composable
fun contactThanksPill(isDark: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ChatColors.pillColor(isDark), RoundedCornerShape(20.dp))
            .padding(16.dp, 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.contact_input_thanks),
            color = ChatColors.secondaryTextColor(isDark),
            fontSize = 14.sp,
        )
    }
}

/**
 * BoxWithConstraints exposes the available width so the bubble can be capped at 80% of it; a 400dp
 * row allows at most 320dp. The column aligns outgoing messages to the end and incoming ones to
 * the start, and the status line follows the same side.
 */
@Composable
fun messageBubble(
    item: Message2,
    color: Color,
    isDark: Boolean,
    onAction: (ChatAction) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    val isOutgoing = item.direction == MessageDirection.OUTGOING
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start,
        ) {
            Box(modifier = Modifier.widthIn(max = this@BoxWithConstraints.maxWidth * 0.8f)) {
                bubbleBody(item, color, isDark, onAction, isFirst, isLast)
            }
            bubbleMeta(item, isDark, color)
        }
    }
}

/**
 * Plays a voice attachment with a MediaPlayer tied to the url. Every state value and the player
 * are keyed on the url, so a new url starts fresh, and the old player is released when the effect
 * keyed on that url is disposed.
 */
@Composable
fun voiceCard(
    voice: VoiceAttachment,
    color: Color,
    isOutgoing: Boolean,
    modifier: Modifier = Modifier,
) {
    val contentColor = if (isOutgoing) ChatColors.onBubble(color) else color
    val waveColor = contentColor.copy(alpha = 0.35f)
    val url = voice.url
    var isPrepared by remember(url) { mutableStateOf(false) }
    var isPlaying by remember(url) { mutableStateOf(false) }
    var isLoading by remember(url) { mutableStateOf(false) }
    var positionMs by remember(url) { mutableIntStateOf(0) }
    var durationMs by remember(url) { mutableIntStateOf(0) }
    var samples by remember(url) { mutableStateOf(defaultWaveformSamples) }
    // The player starts idle; a data source is set only on the first tap.
    val player = remember(url) { MediaPlayer() }

    // Until this effect runs, the placeholder bars and a zero duration are shown. After it runs,
    // the attachment's own waveform, if it has one, and its declared duration take over.
    LaunchedEffect(url) {
        voice.waveform?.let { samples = it }
        durationMs = voice.durationMs
    }
    DisposableEffect(url) {
        // Preparation is asynchronous. When it finishes, the listener records the real duration
        // and starts playback at once, so the first tap both loads and plays.
        player.setOnPreparedListener { preparedPlayer ->
            isPrepared = true
            isLoading = false
            durationMs = preparedPlayer.duration
            preparedPlayer.start()
            isPlaying = true
        }
        player.setOnCompletionListener {
            isPlaying = false
            positionMs = 0
        }
        // On error the player is reset to idle and isPrepared is cleared, so the next tap sets the
        // data source again. Returning true marks the error as handled, so the completion listener
        // is not called for it.
        player.setOnErrorListener { failedPlayer, _, _ ->
            isLoading = false
            isPlaying = false
            isPrepared = false
            positionMs = 0
            failedPlayer.reset()
            true
        }
        // Runs when the url changes or the card leaves composition, freeing the player's native
        // resources.
        onDispose {
            player.release()
        }
    }
    // Polls the position every 200ms while playing. When isPlaying turns false the effect restarts
    // and the loop exits at once, leaving positionMs at its last value after a pause.
    LaunchedEffect(isPlaying) {
        while (isPlaying) {
            positionMs = player.currentPosition
            delay(200)
        }
    }
    // Pauses if playing, resumes if already prepared, and otherwise starts loading. Taps while
    // loading are ignored.
    val onToggle: () -> Unit = {
        if (isPlaying) {
            player.pause()
            isPlaying = false
        } else if (isPrepared) {
            player.start()
            isPlaying = true
        } else if (!isLoading) {
            isLoading = true
            player.setDataSource(voice.url)
            player.prepareAsync()
        }
    }

    // Clamped to 0..1 and 0 while the duration is unknown; 4500ms into a 9000ms clip gives 0.5.
    val progressFraction = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    // The total length is shown before playback starts and after completion resets the position;
    // otherwise the elapsed time is shown, including while paused.
    val displayMs = if (!isPlaying && positionMs <= 0) durationMs else positionMs

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clickable(onClick = onToggle),
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = contentColor,
                )
            } else {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = contentColor,
                )
            }
        }
        Spacer(modifier = Modifier.width(6.dp))
        voiceWaveform(
            samples,
            progressFraction,
            waveColor,
            contentColor,
            Modifier
                .weight(1f)
                .height(20.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Whole seconds, shown as minutes and zero-padded seconds; 75400ms becomes 75 seconds and
        // "1:15".
        val seconds = (displayMs / 1000).coerceAtLeast(0)
        Text(
            text = "%d:%02d".format(seconds / 60, seconds % 60),
            color = contentColor,
            fontSize = 12.sp,
        )
    }
}

/**
 * Splits the width into one equal slot per sample and draws each bar at 60% of its slot. Bars are
 * anchored to the bottom, with height equal to the sample times the canvas height. A bar takes the
 * active color when index / count is below progress. With the 38 default samples and progress 0.5,
 * bars 0 to 18 are active, since 19/38 equals 0.5.
 */
@Composable
@JvmName("voiceWaveform")
fun voiceWaveform(
    samples: List<Float>,
    progress: Float,
    inactiveColor: Color,
    activeColor: Color,
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        val barCount = samples.size
        val barWidth = size.width / barCount.toFloat()
        samples.forEachIndexed { index, value ->
            val barHeight = value * size.height
            val barStart = index.toFloat() * barWidth
            val barColor = if ((index / barCount.toFloat()) < progress) activeColor else inactiveColor
            drawRect(
                color = barColor,
                topLeft = Offset(barStart, size.height - barHeight),
                size = Size(barWidth * 0.6f, barHeight),
            )
        }
    }
}
