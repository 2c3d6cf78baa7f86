package app.ui;

import android.content.Context;

import com.cyroren.pz.valueobject.Recipeable;

import java.util.List;

public interface ProductCard extends Recipeable {

    /**
     * Integer rather than int, so implementations may return null for no discount.
     */
    boolean isAccessiblePrice();

    boolean isGift();

    boolean isOffer();

    boolean isBenefit();

    boolean isNew();

    boolean isHit();

    List getStickers();

    Integer getDiscountPercent();

    CharSequence getExpirationText(Context context);
}
