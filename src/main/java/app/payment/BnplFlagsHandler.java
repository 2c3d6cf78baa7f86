/*
 * Feature handler that keeps the latest text and item list pushed in by events, and answers two
 * kinds of query from them. Events outside ActivityComponent2 are ignored, and within it any type
 * other than the text or items update throws CallbackException.
 */
package app.payment;

import app.core.contracts.CallbackException;

import java.util.ArrayList;

public final class BnplFlagsHandler implements BnplFeatureHandler {
    public final ArrayList items = new ArrayList<>();
    public String text = "";

    @Override
    public final void onFeatureEvent(SdkMarker event) {
        if (event instanceof ActivityComponent2) {
            if (event instanceof TextUpdateEvent) {
                text = ((TextUpdateEvent) event).text;
            } else if (event instanceof ItemsUpdateEvent) {
                items.clear();
                // The new list replaces the old one instead of merging with it, because the list
                // is cleared before the new items are added.
                items.addAll(((ItemsUpdateEvent) event).items);
            } else {
                throw new CallbackException();
            }
        }
    }

    @Override
    public final Object isFeatureEnabled(ScreenAction query) {
        if (query instanceof ScreenActionKind) {
            int ordinal = ((ScreenActionKind) query).ordinal();
            if (ordinal == 0) {
                // Enabled unless the received list names version 3.2.3
                return Boolean.valueOf(!items.isEmpty() ? !items.contains("3.2.3") : true);
            }
            // Ordinals above 1 are unsupported and throw CallbackException, not
            // UnsupportedContextException.
            if (ordinal != 1) {
                throw new CallbackException();
            }
            // A null stored text, or any query that is not a ScreenActionKind, ends in
            // UnsupportedContextException.
            if (text != null) {
                return text;
            }
        }
        throw new UnsupportedContextException(String.valueOf(query));
    }
}
