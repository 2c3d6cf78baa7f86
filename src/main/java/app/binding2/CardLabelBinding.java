/*
 * Binds a card layout whose root CardView contains a description TextView, an ImageView, a second
 * image and a label TextView. bind looks each one up by id and throws naming the first one that is
 * absent.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class CardLabelBinding implements ViewBinding {
    public final CardView cardView;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView labelText;
    public final CardView rootCard;

    /**
     * bind passes the same object for rootCard and cardView, so on that path both fields refer to
     * the root card.
     */
    public CardLabelBinding(CardView rootCard, CardView cardView, TextView descriptionText, ImageView imageView, TextView labelText) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    /**
     * The view passed in must be the CardView root, since it is cast before any lookup runs.
     */
    public static CardLabelBinding bind(View view) {
        CardView cardView = (CardView) view;
        int id = R.id.description;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (descriptionText != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                // imageView5 has to be present for bind to succeed, yet it is only tested for null
                // and never stored.
                id = R.id.imageView5;
                // Required in the layout, but not kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) != null) {
                    id = R.id.label;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                    if (labelText != null) {
                        return new CardLabelBinding(cardView, cardView, descriptionText, imageView, labelText);
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the view whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootCard;
    }
}
