/*
 * Pairs a Listener with its own initially empty ArrayList; the field is final but the list stays
 * mutable.
 */
package app.viewer.pager;

import java.util.ArrayList;

import listeners.Listener;

public final class ListenerHolder {

    public final Listener listener;
    public final ArrayList items;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }
}
