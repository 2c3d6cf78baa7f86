/*
 * Holds every view of a product card as a final field assigned once in the constructor, so code
 * binding a product sets texts, images, buttons and visibility through these names. getRoot
 * returns the CardView typed as such. After the root, the child arguments run in the alphabetical
 * order of their names.
 */
package databinding;

import com.google.android.flexbox.FlexboxLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ProductCardBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView bonuses;
    public final View bonusesBG;
    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility changes that of every
     * view it references in the layout.
     */
    public final Group bonusesGroup;
    public final AppCompatButton buy;
    public final View cross;
    public final ImageView deliveryIcon;
    public final TextView expiration;
    public final CheckBox favorite;
    public final TextView icRecipe;
    public final ImageView image;
    public final TextView manufacturer;
    public final ImageButton minus;
    public final TextView name;
    public final TextView notAvailable;
    public final TextView notify;
    /**
     * numberPicker is typed only as a LinearLayout; the minus and plus buttons and the quantity
     * text are separate fields, not reached through it.
     */
    public final LinearLayout numberPicker;
    public final TextView percentSticker;
    public final ImageButton plus;
    public final TextView price;
    public final TextView priceCrossed;
    public final TextView quantity;
    public final TextView sticker;
    /**
     * A FlexboxLayout wraps its children onto new lines as a row fills.
     */
    public final FlexboxLayout stickersContainer;
    public final ConstraintLayout stikersLayout;
    public final TextView storesQuantity;
    public final ImageView zooIcon;

    public ProductCardBinding(@NonNull CardView rootView, @NonNull TextView bonuses, @NonNull View bonusesBG, @NonNull Group bonusesGroup, @NonNull AppCompatButton buy, @NonNull View cross, @NonNull ImageView deliveryIcon, @NonNull TextView expiration, @NonNull CheckBox favorite, @NonNull TextView icRecipe, @NonNull ImageView image, @NonNull TextView manufacturer, @NonNull ImageButton minus, @NonNull TextView name, @NonNull TextView notAvailable, @NonNull TextView notify, @NonNull LinearLayout numberPicker, @NonNull TextView percentSticker, @NonNull ImageButton plus, @NonNull TextView price, @NonNull TextView priceCrossed, @NonNull TextView quantity, @NonNull TextView sticker, @NonNull FlexboxLayout stickersContainer, @NonNull ConstraintLayout stikersLayout, @NonNull TextView storesQuantity, @NonNull ImageView zooIcon) {
        this.rootView = rootView;
        this.bonuses = bonuses;
        this.bonusesBG = bonusesBG;
        this.bonusesGroup = bonusesGroup;
        this.buy = buy;
        this.cross = cross;
        this.deliveryIcon = deliveryIcon;
        this.expiration = expiration;
        this.favorite = favorite;
        this.icRecipe = icRecipe;
        this.image = image;
        this.manufacturer = manufacturer;
        this.minus = minus;
        this.name = name;
        this.notAvailable = notAvailable;
        this.notify = notify;
        this.numberPicker = numberPicker;
        this.percentSticker = percentSticker;
        this.plus = plus;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.quantity = quantity;
        this.sticker = sticker;
        this.stickersContainer = stickersContainer;
        this.stikersLayout = stikersLayout;
        this.storesQuantity = storesQuantity;
        this.zooIcon = zooIcon;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
