/*
 * Pushes values from state flows into the error view of PaymentErrorFragment. Branch 0 takes a
 * TitleState and sets the title text and the visibility of the details and action views. Any other
 * branch takes a String and shows it as the message. Each step reads fragment.binding again and
 * throws BindingMissingException.INSTANCE if it is null, so emissions must arrive only while the
 * binding is set. emit never suspends and always returns Unit.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.chat.util.MessageUtils;
import app.session.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import spay.sdk.view.SPayTextView;

public final class PaymentViewUpdater implements FlowCollector {
    public final int branch;
    public final PaymentErrorFragment fragment;

    public PaymentViewUpdater(PaymentErrorFragment paymentErrorFragment, int i) {
        this.branch = i;
        this.fragment = paymentErrorFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0: {
                TitleState titleState = (TitleState) obj;
                PaymentErrorFragment paymentErrorFragment = this.fragment;
                ViewBinding binding = paymentErrorFragment.binding;
                if (binding == null) {
                    throw BindingMissingException.INSTANCE;
                }
                TextView titleText = ((ErrorViewBinding) binding).titleText;
                int i = titleState.titleRes;
                boolean z = titleState.visible;
                // titleRes is a string resource id, resolved through the fragment, so it must
                // exist in the fragment's resources.
                titleText.setText(paymentErrorFragment.getString(i));
                ViewBinding binding2 = paymentErrorFragment.binding;
                if (binding2 == null) {
                    throw BindingMissingException.INSTANCE;
                }
                View detailsView = ((ErrorViewBinding) binding2).detailsView;
                // When visible is true, both the details view and the action view show (0,
                // VISIBLE). When it is false, details become GONE (8) and take no space, while the
                // action view becomes INVISIBLE (4) and keeps its place in the layout.
                detailsView.setVisibility(z ? 0 : 8);
                ViewBinding binding3 = paymentErrorFragment.binding;
                if (binding3 == null) {
                    throw BindingMissingException.INSTANCE;
                }
                ((ErrorViewBinding) binding3).actionView.setVisibility(!z ? 4 : 0);
                return Unit.INSTANCE;
            }
            default: {
                // Any branch value other than 0 lands here, so the flow feeding it must emit
                // Strings or the cast fails.
                String str = (String) obj;
                ViewBinding binding = this.fragment.binding;
                if (binding == null) {
                    throw BindingMissingException.INSTANCE;
                }
                SPayTextView sPayTextView = ((ErrorViewBinding) binding).messageText;
                sPayTextView.setText(str);
                // The text is set even when it will be hidden. The view shows only when
                // nullIfMinusOne returns a non-null, non-empty string, because XOR with true
                // negates the empty-or-null test.
                String nullIfMinusOne = MessageUtils.nullIfMinusOne(str);
                sPayTextView.setVisibility((nullIfMinusOne == null || nullIfMinusOne.length() == 0) ^ true ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
    }
}
