package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 8) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class CardWithImageBinding implements ViewBinding {
    public final ImageView image;
    public final TextView erid;
    public final TextView name;
    public final CardView rootView;

    public CardWithImageBinding(@NonNull ImageView image, @NonNull TextView erid, @NonNull TextView name, @NonNull CardView rootView) {
        this.image = image;
        this.erid = erid;
        this.name = name;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
