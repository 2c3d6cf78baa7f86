package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class DateCardBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView date;
    public final TextView label;
    public final TextView title;

    public DateCardBinding(@NonNull CardView rootView, @NonNull TextView date, @NonNull TextView label, @NonNull TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.label = label;
        this.title = title;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
