/*
 * WebViewClient for the redirect activity that inspects each navigation request. Every request
 * with a non-null URL runs a PlayerSetupAction built from that URL, the urlHandler and the
 * activity. Whether the load is then overridden is left to SslErrorWebViewClient.
 */
package app.payment;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.player2.PlayerSetupAction;
import spay.sdk.RedirectActivity;
import ui.orders.SwitchLambda;

public final class RedirectWebViewClient extends SslErrorWebViewClient
{
    public final RedirectActivity activity;
    public final AppToken urlHandler;
    
    public RedirectWebViewClient(final RedirectActivity activity, final AppToken urlHandler, final SwitchLambda switchLambda) {
        super(switchLambda);
        this.activity = activity;
        this.urlHandler = urlHandler;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            final Uri url = webResourceRequest.getUrl();
            if (url != null) {
                // The action runs right away on the WebView callback thread. A null request or a
                // null URL skips it without error.
                new PlayerSetupAction(url, this.urlHandler, this.activity, 1).invoke();
            }
        }
        // The return value always comes from the superclass, so this override only adds a side
        // effect.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
