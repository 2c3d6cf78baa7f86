/*
 * BannerState whose banner data is one ArrayList, and which has value semantics. equals, hashCode
 * and toString all delegate to that list, so two instances holding equal lists are
 * interchangeable.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

public final class NoCardsYesHelpers extends BannerState
{
    public final ArrayList bannerData;
    
    public NoCardsYesHelpers(final ArrayList bannerData) {
        this.bannerData = bannerData;
    }
    
    @Override
    public final List getBannerData() {
        return this.bannerData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Same reference returns true at once. Otherwise the other object must be a
        // NoCardsYesHelpers whose list equals this one element by element in order: [a, b] equals
        // [a, b] but not [b, a].
        if (this != o) {
            if (!(o instanceof NoCardsYesHelpers)) {
                return false;
            }
            final NoCardsYesHelpers noCardsYesHelpers = (NoCardsYesHelpers)o;
            if (!this.bannerData.equals(noCardsYesHelpers.bannerData)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.bannerData.hashCode();
    }
    
    @Override
    public final String toString() {
        return "NoCardsYesHelpers(bannerData=" + this.bannerData + ')';
    }
}
