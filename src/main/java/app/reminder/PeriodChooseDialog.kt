/*
 * Small dialog that picks a number from 1 to 9 with a NumberPicker. The starting number comes from
 * the "text" argument, which the String constructor stores. The Select button emits the chosen
 * number on events and dismisses the dialog. The dialog must be built through that constructor,
 * because reading text throws when the arguments or the "text" key are absent.
 */
package app.reminder

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.DialogSkipTimeChooseBinding
import kotlinx.coroutines.flow.MutableSharedFlow

class PeriodChooseDialog() : DialogFragment() {

    /** The period field's [text] goes in the arguments, so the fragment manager can recreate the dialog. */
    constructor(text: String) : this() {
        arguments = bundleOf("text" to text)
    }

    /**
     * This is read again on every access, not cached; toInt() on it below throws if the text is
     * not a whole number.
     */
    private val text get() = requireArguments().getString("text")!!

    /**
     * Carries the picked number, 1 to 9; one buffer slot lets tryEmit succeed from the click
     * handler without suspending.
     */
    val events =MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val binding by viewBinding(DialogSkipTimeChooseBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleWide)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_skip_time_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // The layout's title view is hidden.
        binding.titleText.isGone = true

        binding.selectButton.run {
            text = context.getString(R.string.label_button_select)

            setOnClickListener {
                // The picker index is one less than the displayed number: picking "3" sends 3.
                events.tryEmit(binding.numberPicker.value + 1)
                dismiss()
            }
        }

        val items = ArrayList<String>()
        items.addAll(listOf("1", "2", "3", "4", "5","6","7","8","9"))

        binding.numberPicker.run {
            minValue = 0
            // Nine labels give picker indexes 0 to 8.
            maxValue = items.size - 1
            wrapSelectorWheel = false
            displayedValues = items.toTypedArray()
            // The picker index is one less than the displayed number
            value = if (text.toInt() <= 0) 0 else {
                text.toInt() - 1
            }
        }
    }

}
