/*
 * Holds a WebView that is the layout root plus a second WebView reference, both passed in; getRoot
 * returns rootWebView, and nothing is looked up.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final WebView rootWebView;
    public final WebView webView;

    public WebViewBinding(WebView rootWebView, WebView webView) {
        this.rootWebView = rootWebView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootWebView;
    }
}
