package app.support

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text with its HTML style tags (bold, italic, links...) applied as spans. */
fun String.toStyledText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
