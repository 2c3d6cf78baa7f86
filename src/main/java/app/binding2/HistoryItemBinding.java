package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class HistoryItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView clearHistory;
    public final TextView text;

    public HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView clearHistory, @NonNull TextView text) {
        this.rootView = rootView;
        this.clearHistory = clearHistory;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
