package app.payment;

import androidx.appcompat.widget.LinearLayoutCompat;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the fraud deny screen (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class FraudDenyBlockBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final SPayTextView localSessionId;
    public final SPayTextView message;
    public final SPayTextView title;
    public final SPayMaterialButton returnToShop;

    public FraudDenyBlockBinding(LinearLayoutCompat rootView, SPayTextView localSessionId, SPayTextView message, SPayTextView title, SPayMaterialButton returnToShop) {
        this.rootView = rootView;
        this.localSessionId = localSessionId;
        this.message = message;
        this.title = title;
        this.returnToShop = returnToShop;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
