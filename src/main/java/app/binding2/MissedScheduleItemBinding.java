package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class MissedScheduleItemBinding implements ViewBinding {
    public final ImageView imageView;
    public final TextView missed;
    public final TextView name;
    public final TextView schedule;
    public final CardView rootView;

    public MissedScheduleItemBinding(@NonNull ImageView imageView, @NonNull TextView missed, @NonNull TextView name, @NonNull TextView schedule, @NonNull CardView rootView) {
        this.imageView = imageView;
        this.missed = missed;
        this.name = name;
        this.schedule = schedule;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
