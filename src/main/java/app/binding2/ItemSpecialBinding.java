package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 9) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class ItemSpecialBinding implements ViewBinding {
    public final ImageView image;
    public final TextView erid;
    public final TextView date;
    public final TextView title;
    public final CardView rootView;

    public ItemSpecialBinding(@NonNull ImageView image, @NonNull TextView erid, @NonNull TextView date, @NonNull TextView title, @NonNull CardView rootView) {
        this.image = image;
        this.erid = erid;
        this.date = date;
        this.title = title;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
