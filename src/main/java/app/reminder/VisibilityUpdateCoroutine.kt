/*
 * Toggles sections of the reminder form by index. Index 0, 2 and any other value each flip one
 * section's summary text, its field group and its chevron icon. Index 1 instead shows groupInfo
 * and hides groupEdit, and nothing here switches those back.
 */
package app.reminder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyroren.pz.R
import app.binding2.FormScrollBinding

// Each section toggles its summary text and its fields independently,
// and the chevron follows the summary text
fun updateVisibility(index: Int, binding: FormScrollBinding) {
    when (index) {
        0 -> {
            binding.additionalText.run {
                // This local shadows the view property and holds the new state: a GONE text gives
                // true, becomes VISIBLE and gets the down chevron.
                val isVisible = isVisible == false
                setVisibility(if (isVisible) View.VISIBLE else View.GONE)

                // A visible group is hidden and a hidden group is shown; the group's own state
                // decides this, not the text's.
                binding.additionalFieldsGroup.isGone = binding.additionalFieldsGroup.isVisible

                if (isVisible) {
                    binding.icon.setImageResource(R.drawable.ic_chevron_down)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_chevron_up)
                }
            }
        }
        1 -> {
            binding.groupInfo.run {
                // Index 1 is one-way: the info group is shown and the edit group is hidden.
                isVisible = true
            }
            binding.groupEdit.run {
                isVisible = false
            }
        }
        2 -> {
            binding.scheduleText.run {
                // Same flip as index 0, applied to the schedule section and its days fields.
                val isVisible = isVisible == false
                setVisibility(if (isVisible) View.VISIBLE else View.GONE)

                binding.daysFieldsGroup.isGone = binding.daysFieldsGroup.isVisible

                if (isVisible) {
                    binding.leftIcon.setImageResource(R.drawable.ic_chevron_down)
                } else {
                    binding.leftIcon.setImageResource(R.drawable.ic_chevron_up)
                }
            }
        }
        else -> {
            binding.timeText.run {
                // Any index other than 0, 1 or 2 flips the time section.
                val isVisible = isVisible == false
                setVisibility(if (isVisible) View.VISIBLE else View.GONE)

                binding.timeFieldsGroup.isGone = binding.timeFieldsGroup.isVisible

                if (isVisible) {
                    binding.badgeIcon.setImageResource(R.drawable.ic_chevron_down)
                } else {
                    binding.badgeIcon.setImageResource(R.drawable.ic_chevron_up)
                }
            }
        }
    }
}
