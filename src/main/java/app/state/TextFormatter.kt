package app.state

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import formatting.LinkSpan

/**
 * Turns the contacts in a chat message's text (email addresses and phone numbers) into links.
 */
object TextFormatter {

    /** A phone number: an optional '+', then digits with spaces, brackets or dashes between them. */
    val phonePattern = Regex("""\+?\d[\d ()\-]{5,}\d""")

    /**
     * The text with its email addresses as mailto: links and its phone numbers as tel: links, in
     * linkColor. A tap goes to onLinkClick with the link's URL; without it, to the default handler.
     */
    fun withContactLinks(text: String, linkColor: Color, onLinkClick: ((String) -> Unit)?): AnnotatedString {
        val styles = TextLinkStyles(SpanStyle(color = linkColor))
        val listener = onLinkClick?.let { click ->
            LinkInteractionListener { link -> click((link as LinkAnnotation.Url).url) }
        }
        val links = mutableListOf<LinkSpan>()
        val emails = Patterns.EMAIL_ADDRESS.matcher(text)
        while (emails.find()) {
            links.add(LinkSpan("mailto:" + emails.group(), emails.start(), emails.end()))
        }
        phonePattern.findAll(text).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            if (!overlaps(emptyList(), links, start, end)) {
                links.add(LinkSpan("tel:" + match.value.filter { it.isDigit() || it == '+' }, start, end))
            }
        }
        return buildAnnotatedString {
            append(text)
            links.forEach { addLink(LinkAnnotation.Url(it.url, styles, listener), it.start, it.end) }
        }
    }

    /** Whether start until end shares a character with one of the ranges or links. */
    fun overlaps(existing: List<IntRange>, links: List<LinkSpan>, start: Int, end: Int): Boolean =
        existing.any { start <= it.last && it.first < end } ||
            links.any { start < it.end && it.start < end }
}
