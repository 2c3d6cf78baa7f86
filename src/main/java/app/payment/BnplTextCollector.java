/*
 * Flow collector that writes each emitted value into a BnplTextBinding, with variant choosing the
 * shape of that value. Variant 0 takes a BnplTextData and fills the button, accept and main text
 * views, and any other variant takes a String for the message view. Each emit completes at once
 * and returns Unit.
 */
package app.payment;

import android.view.View;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import spay.sdk.view.SPayTextView;
import app.chat.util.MessageUtils;

public final class BnplTextCollector implements FlowCollector {
    public final int variant;
    public final BnplTextBinding binding;

    public BnplTextCollector(BnplTextBinding bnplTextBinding, int i) {
        this.variant = i;
        this.binding = bnplTextBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                // A variant-0 collector that receives anything other than BnplTextData fails here
                // with ClassCastException.
                BnplTextData bnplTextData = (BnplTextData) obj;
                BnplTextBinding bnplTextBinding = this.binding;
                bnplTextBinding.buttonTextView.setText(bnplTextData.buttonText);
                bnplTextBinding.acceptTextView.setText(bnplTextData.acceptText);
                bnplTextBinding.textView.setText(bnplTextData.text);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                SPayTextView sPayTextView = this.binding.messageView;
                sPayTextView.setText(str);
                // Visibility is decided from the result of nullIfMinusOne, not from str itself.
                String normalized = MessageUtils.nullIfMinusOne(str);
                // The view hides when nullIfMinusOne returns null or an empty string, though its
                // text is still set.
                sPayTextView.setVisibility(normalized != null && normalized.length() != 0 ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
