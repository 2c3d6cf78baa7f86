/*
 * Exposes shareData to JavaScript running in a CarrotWebView; each call just logs the received
 * message at INFO level under the GENERAL category.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.di2.AppLogger
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2
import webbridge.BaseResponse

class WebViewJsBridge(
    webView: CarrotWebView
): BaseResponse(webView), ShareInterface{

    @JavascriptInterface
    fun shareData(message: String) {
        AppLogger.log(LogLevel2.INFO, LogCategory.GENERAL, "CalendlyJSInterface", message)
    }
}
