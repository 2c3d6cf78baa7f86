package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 6) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class ItemNewsBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView card;
    public final ImageView image;
    public final TextView title;

    public ItemNewsBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.title = title;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
