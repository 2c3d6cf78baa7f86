package app.payment;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_layout_fake_bank.xml (the SPay SDK's sandbox bank screen); its fragment looks the views up and builds it.
 */
public final class SpayLayoutFakeBankBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final SPayTextView spaySlfbTvFakeBankDescription;
    public final SPayTextView spaySlfbTvFakeBankTitle;

    public SpayLayoutFakeBankBinding(LinearLayoutCompat rootView, SPayTextView spaySlfbTvFakeBankDescription, SPayTextView spaySlfbTvFakeBankTitle) {
        this.rootView = rootView;
        this.spaySlfbTvFakeBankDescription = spaySlfbTvFakeBankDescription;
        this.spaySlfbTvFakeBankTitle = spaySlfbTvFakeBankTitle;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
