/*
 * Plain view holder that DummyAdapter creates when isEmpty is true.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DummyViewHolder extends RecyclerView.ViewHolder {
    public DummyViewHolder(View view) {
        super(view);
    }
}
