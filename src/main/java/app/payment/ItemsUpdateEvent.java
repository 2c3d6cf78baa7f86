package app.payment;

import java.util.List;

/** A feature event that replaces the handler's list of items (BnplFlagsHandler). */
public final class ItemsUpdateEvent extends ActivityComponent2 {
    public final List<String> items;

    public ItemsUpdateEvent(List<String> items) {
        this.items = items;
    }
}
