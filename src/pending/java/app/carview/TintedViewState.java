/*
 * Mutable holder for a tinted image view: it keeps the item list and listener passed in, plus view
 * references, icon, color, position and size set later.
 */
package app.carview;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.car.app.utils.b_2;

import app.adapters.XChaCha20Poly1305Adapter;

import java.util.List;

public final class TintedViewState {
    public final List items;
    public final int[] padding;
    public final XChaCha20Poly1305Adapter listener;
    public View rootView;
    public ImageView imageView;
    public b_2 icon;
    public int backgroundColor;
    public int position;
    public int size;

    public TintedViewState(final List items, final XChaCha20Poly1305Adapter listener) {
        this.items = items;
        this.listener = listener;
        // Background starts as opaque black and padding as four zeros; the other fields start null
        // or zero.
        backgroundColor = Color.BLACK;
        padding = new int[4];
    }
}
