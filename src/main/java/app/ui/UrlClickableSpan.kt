/*
 * On tap, opens the URLSpan's address with an ACTION_VIEW intent, started from the context passed
 * in rather than from the clicked widget's context.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.net.toUri

class UrlClickableSpan(private val context: Context, private val span: URLSpan) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = span.url.toUri()
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can view this URL; leave the tap without effect.
        }
    }

}
