/*
 * Holds the result card's image, manufacturer and name texts and select button under a CardView
 * root. bind looks the four views up in order and constructs the binding only when all of them are
 * present.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * The scanner sheet's result card (layout scanner_sheet, includedItemForResult); the constructor
 * takes the views in the order app/checkout/BindingFactory kind 2 passes them, the root first.
 */
public final class IncludedItemForResultBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView image;
    public final TextView manufacturer;
    public final TextView name;
    public final AppCompatButton select;

    public IncludedItemForResultBinding(@NonNull CardView rootView, @NonNull ImageView image, @NonNull TextView manufacturer, @NonNull TextView name, @NonNull AppCompatButton select) {
        this.rootView = rootView;
        this.image = image;
        this.manufacturer = manufacturer;
        this.name = name;
        this.select = select;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludedItemForResultBinding bind(@NonNull View rootView) {
        // Each nested branch runs only if the previous view was found, and it first sets id to the
        // next one, so at the throw id names the first missing view. For example, with image and
        // manufacturer present but no name, the message names name and select is never looked up.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.manufacturer;
            TextView manufacturer = ViewBindings.findChildViewById(rootView, id);
            if (manufacturer != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    id = R.id.select;
                    AppCompatButton select = ViewBindings.findChildViewById(rootView, id);
                    if (select != null) {
                        // The root must be a CardView or this cast throws ClassCastException.
                        return new IncludedItemForResultBinding((CardView) rootView, image, manufacturer, name, select);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
