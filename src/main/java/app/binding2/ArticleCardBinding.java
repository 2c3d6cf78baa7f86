/*
 * Holds final references to an article card's views, rooted at a CardView: title, creation date
 * and description texts, the FrameLayout that holds the description, an image and a button.
 * Nothing is looked up here.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ArticleCardBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton button;
    public final TextView creationDate;
    public final FrameLayout descrLayout;
    public final TextView description;
    public final ImageView imageView;
    public final TextView title;

    /**
     * Three of the six children are TextViews (creationDate, description, title), so argument
     * order is all that keeps each text in its own view.
     */
    public ArticleCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton button, @NonNull TextView creationDate, @NonNull FrameLayout descrLayout, @NonNull TextView description, @NonNull ImageView imageView, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.creationDate = creationDate;
        this.descrLayout = descrLayout;
        this.description = description;
        this.imageView = imageView;
        this.title = title;
    }

    /**
     * Returns the CardView root itself, typed so callers need no cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
