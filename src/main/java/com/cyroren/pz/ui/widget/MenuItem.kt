/*
 * Menu row card that inflates its own layout and mirrors five properties into it. Each setter
 * stores the value and updates the matching view at once. The init block inflates and binds the
 * layout, then fills the properties from XML attributes through those same setters.
 */
package com.cyroren.pz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import binding2.RetryRequest
import com.cyroren.pz.R

class MenuItem(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    /**
     * Assigned in init before any setter runs; the property initializers below write their backing
     * fields directly, so they never touch it.
     */
    private val binding: RetryRequest

    var icon: Int = 0
        set(value) {
            field = value
            binding.iconView.setImageResource(value)
        }

    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var subtitle: String = ""
        set(value) {
            field = value
            binding.subtitleView.text = value
        }

    var showArrow: Boolean = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden arrow gives up its space in the row.
            binding.arrowView.visibility = when (value) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    var showSubtitle: Boolean = true
        set(value) {
            field = value
            binding.subtitleView.visibility = when (value) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    init {
        // Inflated without attaching and then added, so the layout becomes the single child of
        // this card.
        val view = LayoutInflater.from(context).inflate(R.layout.view_menu_item, this, false)
        addView(view)

        binding = RetryRequest.bind(view)

        // Attributes are read by their index within R.styleable.MenuItem. A missing title or
        // subtitle becomes "". Missing flags keep their default of true. recycle() runs even if a
        // read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MenuItem, 0, 0).apply {
            try {
                icon = getResourceId(R.styleable.MenuItem_icon, 0)
                title = getString(R.styleable.MenuItem_title) ?: ""
                subtitle = getString(R.styleable.MenuItem_subtitle) ?: ""
                showArrow = getBoolean(R.styleable.MenuItem_showArrow, showArrow)
                showSubtitle = getBoolean(R.styleable.MenuItem_showSubtitle, showSubtitle)
            } finally {
                recycle()
            }
        }
    }
}
