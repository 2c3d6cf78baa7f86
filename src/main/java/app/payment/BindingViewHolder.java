/*
 * Base list item holder that keeps the ViewBinding whose root becomes the item view; subclasses
 * fill the views in bind.
 */
package app.payment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Base RecyclerView ViewHolder that exposes its ViewBinding.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(Object item);
}
