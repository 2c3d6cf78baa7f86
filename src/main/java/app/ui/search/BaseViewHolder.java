/*
 * Abstract RecyclerView.ViewHolder base that only hands its item view to the superclass.
 */
package app.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
