/*
 * Supplies one placeholder row whose layout and holder both follow isEmpty, and sets a Unit item
 * at construction so the row has content to bind.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BannerView;

import com.cyroren.pz.R;

import kotlin.Unit;

public final class DummyAdapter extends BannerView {
    public final boolean isEmpty;

    public DummyAdapter(boolean isEmpty) {
        this.isEmpty = isEmpty;
        setItem(Unit.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int i, View view) {
        // When isEmpty is true this returns DummyViewHolder, otherwise EmptyViewHolder;
        // getLayoutId reads the same flag, so holder and layout stay paired.
        return this.isEmpty ? new DummyViewHolder(view) : new EmptyViewHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return this.isEmpty ? R.layout.item_dummy : R.layout.item_dummy_empty;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Unit unit = (Unit) item;
    }
}
