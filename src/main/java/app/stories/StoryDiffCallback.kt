/*
 * Diffs stories by id for identity, and by background URL and viewed flag for content, so changes
 * to other fields count as no change.
 */
package app.stories

import androidx.recyclerview.widget.DiffUtil
import com.cyroren.pz.valueobject.Story

class StoryDiffCallback : DiffUtil.ItemCallback<Story>() {
  override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
    return oldItem.backgroundUrl == newItem.backgroundUrl && oldItem.isView == newItem.isView
  }

  override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
    return oldItem.id == newItem.id
  }
}
