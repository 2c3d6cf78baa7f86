package app.checkout3

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.rating.WebFragment

/**
 * The WebViewClient of the web screens, chosen by [kind]: kind 1 is the web page screen
 * (WebFragment), where a page that fails to load is replaced by the screen's error text.
 */
class PaymentWebViewClient(private val target: Any, private val kind: Int) : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (kind == 1 && request.isForMainFrame) {
            WebFragment.setErrorVisible(target as WebFragment, true)
        }
    }
}
