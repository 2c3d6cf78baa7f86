/*
 * A dialog that offers how long to put off a reminder, using the reminder and a start time kept in
 * its arguments. onViewCreated measures how far the current local time is past the scheduled time.
 * It lists only the delays longer than that, shortest first, in a number picker. When no delay
 * fits, the dialog dismisses itself.
 */
package app.bookmarks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cart.actions.ClickListener
import com.cyroren.pz.R
import com.cyroren.pz.databinding.DialogSkipTimeChooseBinding
import com.cyroren.pz.valueobject.Reminder
import java.util.ArrayList
import java.util.Collections
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow

class SkipTimeDialog() : DialogFragment() {

  /** The [reminder] and [startTime] go in the arguments, so the fragment manager can recreate the dialog. */
  constructor(reminder: Reminder, startTime: Long) : this() {
    arguments = bundleOf("reminder" to reminder, "start_time" to startTime)
  }

  /**
   * The argument is read on each access and throws if none is stored, so the dialog must be built
   * with the two-argument constructor.
   */
  private val reminder get() = BundleCompat.getParcelable(requireArguments(), "reminder", Reminder::class.java)!!
  private val startTime get() = requireArguments().getLong("start_time")
  val viewBinding: DialogSkipTimeChooseBinding by viewBinding(DialogSkipTimeChooseBinding::bind)

  /**
   * One slot of extra buffer lets tryEmit hand over a value even when no collector is waiting.
   */
  val eventFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleWide)
  }

  public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val result: Dialog = super.onCreateDialog(savedInstanceState)
    result.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background lets the inflated layout's own background show instead of
    // the default dialog frame.
    result.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return result
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dialog_skip_time_choose, container, false)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Seconds in local time since the scheduled time, offset by the start time
    val timeDif: Long =
        System.currentTimeMillis() / 1000 + (TimeZone.getDefault().rawOffset / 1000) - startTime -
        (reminder.scheduleTime)
    val arrayList: MutableList<String> = ArrayList<kotlin.String>()
    // Thresholds are checked from largest to smallest: for example, timeDif 1000 passes only the
    // 3600 and 1800 checks, which adds 1 hour and then 30 minutes, while a negative timeDif passes
    // all five.
    if (timeDif < 3600L) {
      arrayList.add("1 час")
    }
    if (timeDif < 1800L) {
      arrayList.add("30 минут")
    }
    if (timeDif < 900L) {
      arrayList.add("15 минут")
    }
    if (timeDif < 600L) {
      arrayList.add("10 минут")
    }
    if (timeDif < 300L) {
      arrayList.add("5 минут")
    }
    // The list is reversed so the shortest delay sits at index 0, the picker's first value; the
    // example above becomes 30 minutes, then 1 hour.
    Collections.reverse(arrayList)
    // A dose an hour or more past has no delay left to offer, so the dialog closes at once.
    if (arrayList.isEmpty()) {
      dismiss()
      return
    }
    viewBinding.numberPicker.setMinValue(0)
    // Picker values are the list indices, from 0 to size minus 1, and the displayed labels are
    // taken from the list at those indices.
    viewBinding.numberPicker.setMaxValue(arrayList.size - 1)
    viewBinding.numberPicker.setWrapSelectorWheel(false)
    viewBinding.numberPicker.setDisplayedValues(arrayList.toTypedArray())
    viewBinding.selectButton.setOnClickListener(ClickListener(this, 2))
  }
}
