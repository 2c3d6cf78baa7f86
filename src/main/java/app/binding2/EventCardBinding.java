/*
 * Binds an event card: a CardView root with date, description, image and name views. bind finds
 * the four children by id, then casts the root to CardView while constructing. A missing child
 * makes it throw with that child's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class EventCardBinding implements ViewBinding {
    public final CardView cardRoot;
    public final TextView dateText;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView nameText;

    /**
     * Parameter order (image, date, description, name, root) differs from the field order, so
     * callers must follow this signature rather than the field list.
     */
    public EventCardBinding(ImageView imageView, TextView dateText, TextView descriptionText, TextView nameText, CardView cardRoot) {
        this.cardRoot = cardRoot;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    public static EventCardBinding bind(View view) {
        int id = R.id.date;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.date);
        if (dateText != null) {
            id = R.id.descr;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.descr);
            if (descriptionText != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (imageView != null) {
                    id = R.id.name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (nameText != null) {
                        // The CardView cast happens only here, after all four lookups succeed, so
                        // a root of another type fails with ClassCastException rather than the
                        // missing-view error.
                        return new EventCardBinding(imageView, dateText, descriptionText, nameText, (CardView) view);
                    }
                }
            }
        }
        // Reached when any lookup returned null; id names that view, for example R.id.image when
        // the image is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.cardRoot;
    }
}
