package app.binding2;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class WebErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView errorText;
    public final ProgressBar progress;
    public final WebView webView;

    public WebErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText, @NonNull ProgressBar progress, @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
