/*
 * Lazily builds values for the bonus card dialog, and kind picks which one. Kind 0 returns the
 * fragment's view model factory, 1 a state section with a retry button, and 2 a hidden bonus
 * program link section. Any other kind returns the activity window attributes. The result is cast
 * to T without a check, so each kind must be paired with its matching type argument.
 */
package app.seldenex

import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R

/**
 * Создаёт значения для экрана бонусной карты: фабрику ViewModel (0), секцию состояния (1),
 * секцию бонусной программы (2) и параметры окна (остальное)
 */
class SeldeNexProvider<T>(private val fragment: SeldeNexDialog, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T {
        val value: Any? = when (kind) {
            0 -> fragment.viewModelProvider
            1 -> {
                val builder = EmptyStateBuilder().apply {
                    fillParent = false
                    text = fragment.getString(R.string.label_empty)
                    buttonText = fragment.getString(R.string.button_retry)
                }

                StateSection(builder)
            }
            2 -> {
                val section = LinkSectionAdapter()
                section.setItem(fragment.getString(R.string.text_bonus_program))
                section.setShown(false, false)
                section
            }
            else -> {
                fragment.requireActivity().window.attributes
            }
        }
        return value as T
    }
}
