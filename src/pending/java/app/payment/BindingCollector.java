/*
 * Flow collector that writes emitted values into a fraud-deny view binding. When kind is 0 it
 * expects FraudDenyTexts and fills the title, subtitle and description; for any other kind it
 * expects a String for the footer. emit finishes at once and returns Unit without suspending.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.chat.util.MessageUtils;
import spay.sdk.view.SPayTextView;

public final class BindingCollector implements kotlinx.coroutines.flow.FlowCollector
{
    public final int kind;
    public final FraudDenyBlockBinding binding;

    public BindingCollector(FraudDenyBlockBinding binding, int kind)
    {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object emit(final Object value, Continuation cont)
    {
        switch (kind)
        {
            case 0:
            {
                // A value of another type throws ClassCastException here.
                FraudDenyTexts texts = (FraudDenyTexts) value;
                FraudDenyBlockBinding binding = this.binding;
                binding.titleView.setText(texts.title);
                binding.subtitleView.setText(texts.subtitle);
                binding.descriptionView.setText(texts.description);
                return Unit.INSTANCE;
            }
            default:
            {
                String footer = (String) value;
                SPayTextView footerView = this.binding.footerView;
                footerView.setText(footer);
                // Visibility depends on the normalized text: in Android View, 0 is VISIBLE and 8
                // is GONE. A footer that normalizes to null or empty is hidden, even though its
                // raw text was still set above.
                String normalized = MessageUtils.normalize(footer);
                // The footer is only shown when it has text
                footerView.setVisibility(normalized != null && normalized.length() != 0 ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
    }
}
