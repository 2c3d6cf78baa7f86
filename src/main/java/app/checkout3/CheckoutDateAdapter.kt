/*
 * Keeps one date (epoch milliseconds) as the section's item and renders it in a checkout row with
 * an optional title and warning. setTimes turns a store's pickup date from seconds into
 * milliseconds and stores it through setDate, and validate passes once any date is set.
 * bindViewHolder reads the title, warning and icon flag from the holder's section, writes the date
 * plus a relative weekday, and picks one of two date styles depending on isDifferentDay.
 */
package app.checkout3

import com.cyroren.pz.valueobject.PickupDate
import android.text.format.DateUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyroren.pz.R

import app.section.BannerView

import app.ui.CenteredDrawable
import app.ui.dpToPx
import app.ui.UiUtils.Companion.isDifferentDay

class CheckoutDateAdapter : BannerView() {
    var title: String = ""

    var warning: String = ""

    var showWarningIcon: Boolean = true

    /** False for delivery: the date is shown but not chosen. */
    var isEditable: Boolean = true

    /** The pickup or delivery date, in milliseconds. */
    fun setDate(millis: Long) {
        item = millis
    }

    /** The store's pickup dates (seconds): the active one is shown, else the earliest offered. */
    fun setTimes(dates: List<PickupDate>) {
        // The active date wins, otherwise the first one; for [inactive A, active B] it picks B. An
        // empty list returns early and keeps the date already set.
        val date = dates.firstOrNull { it.isActive } ?: dates.firstOrNull() ?: return
        // Seconds become milliseconds, for example 90 becomes 90000.
        setDate(date.pickupDate * 1000L)
    }

    /** An order needs a date; none set fails the check. */
    fun validate(): Boolean = item != null

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        DateViewHolder(this, view)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkout_date

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder as DateViewHolder
        item as Long?

        val binding = holder.viewBinding
        val section = holder.section

        val dateTitle = section.title
        // An empty title leaves the layout's own title text in place.
        if (dateTitle.isNotEmpty()) {
            binding.title.text = dateTitle
        }

        if (section.warning.isNotEmpty()) {
            val warningView = binding.warning
            warningView.visibility = View.VISIBLE
            warningView.text = section.warning

            if (section.showWarningIcon) {
                val icon = ContextCompat.getDrawable(warningView.context, R.drawable.ic_alert)
                val leftDrawable = CenteredDrawable(icon)
                // setCompoundDrawables draws with the drawables' current bounds, so both the inner
                // icon and its centering wrapper get the icon's intrinsic size first.
                icon!!.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                leftDrawable.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                warningView.setCompoundDrawables(leftDrawable, null, null, null)
            }
        } else {
            binding.warning.visibility = View.GONE
        }

        item?.let {
            with(binding.date) {
                visibility = View.VISIBLE
                // The text reads as the formatted date with year, followed by the relative day in
                // parentheses.
                text = String.format(
                    "%s (%s)",
                    DateUtils.formatDateTime(
                        context,
                        it,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                    ),
                    DateUtils.getRelativeTimeSpanString(
                        it,
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_WEEKDAY
                    ).toString()
                )
                // isDifferentDay takes seconds, hence the division. When it is true the date is
                // plain blue text; otherwise it gets a badge background, 8dp/4dp padding and white
                // text.
                if (isDifferentDay(it / 1000)) {
                    setBackgroundResource(0)
                    setPadding(0,0,0,0)
                    setTextColor(ContextCompat.getColor(context, R.color.blue_text_color))
                } else {
                    setBackgroundResource(R.drawable.bg_delivery_date)
                    setPadding(
                        8.dpToPx(),
                        4.dpToPx(),
                        8.dpToPx(),
                        4.dpToPx(),
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.white_text_color))
                }

            }
        } ?: kotlin.run {
            // Without a date the field is hidden rather than left blank.
            binding.date.visibility = View.GONE
        }
    }
}
