/*
 * WebView client shared by two fragments, with type choosing the behaviour. With 0 the owner is
 * treated as AuthWebFragment, and with any other value as TdsBindingFragment, so a mismatched pair
 * throws ClassCastException when a cast is reached. For type 0 it opens PDF links in an external
 * viewer, turns payment-scheme redirects into view-model events and swaps the loader for content
 * when a page finishes. For other types it turns links on a server-dependent host into
 * DeepLinkReceived, schedules a TaskRunnable after each page and reports lost connectivity.
 */
package app.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import app.device.TaskRunnable
import app.crypto.decryptBase64

internal class AuthWebViewClient(
    private val owner: BaseBindingFragment2<*, *>,
    onCancelAction: () -> Unit,
    private val type: Int
) : SslErrorWebViewClient(onCancelAction) {

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        return when(type) {
            0 -> {
                Logger2.log(6, "redirect url ${request?.url}", "AuthWebView")
                request?.url?.let { url ->
                    (owner as AuthWebFragment).let { fragment ->
                        when {
                            // Matches .pdf at the end of the URL or before a query string,
                            // ignoring case, so doc.PDF and doc.pdf?x=1 both qualify.
                            url.toString().endsWith(".pdf", true) ||
                                    url.toString().contains(".pdf?", true) -> {
                                val openPdfInBrowser =
                                    "https://docs.google.com/gview?embedded=true&url=$url"
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(openPdfInBrowser)
                                    // NO_HISTORY keeps the viewer activity out of the back stack.
                                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                }
                                fragment.startActivity(Intent.createChooser(intent, "Open PDF"))
                                return true
                            }

                            // Must come before the broader payment check below, which would also
                            // match this URL and dispatch it as CheckoutConstants.
                            url.toString().contains("spaysdk://payment?error=invalid_request", true) -> {
                                fragment.viewModel.dispatch(GlobalExceptionHandler.invalidRequestError)
                                // After dispatching the error it still returns the superclass
                                // decision.
                                return super.shouldOverrideUrlLoading(webView, request)
                            }

                            url.toString().contains("spaysdk://payment", true) -> {
                                fragment.viewModel.dispatch(CheckoutConstants(url))
                                return true
                            }

                            // A null or empty redirectUrl becomes an empty string, which every URL
                            // contains, so in that case every remaining URL is consumed here.
                            url.toString().contains(fragment.redirectUrl.orEmpty(), true) -> return true

                            else -> return super.shouldOverrideUrlLoading(webView, request)
                        }
                    }
                } ?: return super.shouldOverrideUrlLoading(webView, request)
            }
            else -> {
                request?.url?.let { url ->
                    (owner as TdsBindingFragment).let { fragment ->
                        Logger2.log(2, "redirect $url", "TDsBinding")
                        // Accepts the exact host or any subdomain of it: a.<host> matches, but
                        // x<host> does not because of the leading dot.
                        if ((
                                if (ServerSettings.SERVER == TelephonyStateMonitor.PROD_SERVER) "pay.example" else "test.pay.example"
                            ).let { url.host == it || url.host.orEmpty().endsWith(".$it") }
                        ) {
                            fragment.viewModel.dispatch(DeepLinkReceived(url))
                            return true
                        }
                        if (url.toString().contains(decryptBase64(""))) {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(decryptBase64(""))
                            )
                            fragment.requireContext().startActivity(intent)
                            return true
                        }
                        super.shouldOverrideUrlLoading(webView, request)
                    }
                }
                super.shouldOverrideUrlLoading(webView, request)
            }
        }
    }

    override fun onPageFinished(p0: WebView?, p1: String?) {
        when(type) {
            0 -> {
                super.onPageFinished(p0, p1)
                Logger2.log(6, "onPageFinished $p1", "AuthWebView")
                with(owner as AuthWebFragment) {
                    if (isAdded) {
                        binding.loader.visibility = View.GONE
                        binding.content.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                super.onPageFinished(p0, p1)
                // Posts TaskRunnable with argument 15 to run 500 ms after the page loads; nothing
                // is posted if the WebView is null.
                p0?.postDelayed(
                    TaskRunnable(owner as TdsBindingFragment, 15),
                    500
                )
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when(type) {
            0 -> {
                with(owner as AuthWebFragment) {
                    super.onReceivedError(view, request, error)
                    Logger2.log(6, "WV error ${error?.description} (${request?.isForMainFrame})", "AuthWebView")
                    // Only main-frame failures are dispatched, and errors for subresources are
                    // just logged.
                    if (request?.isForMainFrame == true) {
                        // A disconnected-internet description maps to the shared no-internet
                        // error, and any other description goes to ResumeTargetZ2.
                        if (error?.description?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                            viewModel.dispatch(GlobalExceptionHandler.noInternetError)
                        } else {
                            viewModel.dispatch(ResumeTargetZ2("WV error ${error?.description}"))
                        }
                    }
                }
            }
            else -> {
                super.onReceivedError(view, request, error)
                // Unlike type 0, this ignores whether the request is for the main frame and
                // dispatches nothing for other errors.
                if (error?.description?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                    (owner as TdsBindingFragment).viewModel.dispatch(ConnectionLost)
                }
            }
        }
    }

}
