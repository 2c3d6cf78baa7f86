/*
 * Shows the page named by the "arg_content_url" argument in a WebView with JavaScript and zoom
 * enabled, and takes its title from a string resource.
 */
package ui.richcontent

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.binding.ViewHolderBinder
import app.ui.shell.StateSink
import app.viewbinding.FragmentViewBindings
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentRichContentBinding

/** Экран для показа контента в WebView. */
class RichContentFragment : StateSink() {

    private val viewBinding: FragmentRichContentBinding by FragmentViewBindings.viewBinding(
        fragment = this,
        viewBinder = ViewHolderBinder(1, 25),
    )

    override fun getLayoutId(): Int =
        R.layout.fragment_rich_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            webView.settings.javaScriptEnabled = true
            with(webView) {
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                settings.displayZoomControls = false

                webChromeClient = WebChromeClient()
                // With a WebViewClient set, links open inside this WebView instead of being handed
                // to another app.
                webViewClient = WebViewClient()

                // Without the argument nothing is loaded and the WebView stays blank.
                arguments?.getString("arg_content_url")?.let { loadUrl(it) }
            }
        }
    }

    override fun getTitle(context: Context): String {
        return getString(R.string.title_rich_content)
    }

    companion object
}
