package ixvaren.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestAddressBinding
import app.delegates.LazyBindingDelegate
import app.binding.ViewHolderBinder

class SuggestViewHolder(view: View, onClick: SuggestsSectionAdapter) : RecyclerView.ViewHolder(view) {
    val viewBinding: SuggestAddressBinding by LazyBindingDelegate(ViewHolderBinder(1, 2))

    init {
        // The tag lets the shared click listener find this holder and its adapter position.
        viewBinding.firstText.setTag(this)
        viewBinding.firstText.setOnClickListener(onClick)
    }
}
