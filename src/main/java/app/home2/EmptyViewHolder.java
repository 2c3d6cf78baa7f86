/*
 * Holder for the placeholder row, also typed as ViewBindingHolder for code that expects one.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ViewBindingHolder;

public final class EmptyViewHolder extends RecyclerView.ViewHolder implements ViewBindingHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
