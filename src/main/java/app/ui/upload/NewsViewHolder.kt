/*
 * Holds one news card binding and makes both the card root and its container report clicks to
 * NewsAdapter, tagging each with this holder so the adapter can resolve the position.
 */
package app.ui.upload

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemNewsListBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * News card view
 */
class NewsViewHolder(
  view: View,
  onClick: NewsAdapter
) : RecyclerView.ViewHolder(view) {

  val binding by viewBinding(ItemNewsListBinding::bind)

  init {
    binding.container.tag = this
    binding.container.setOnClickListener(onClick)

    view.tag = this
    view.setOnClickListener(onClick)
  }
}
