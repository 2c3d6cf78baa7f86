/*
 * Hosts a WebFragment that shows a page chosen by an integer type, an optional URL and an optional
 * title, all read from the launching intent. onCreate pads the root by the system bar insets and
 * installs the toolbar as the action bar. After recreation it reuses the fragment already in
 * contentFrame, and creates and adds one only when none is found. The title the fragment supplies
 * is then passed through the overridden setTitle, which shows a label picked from the type. Back
 * presses simply finish the activity.
 */
package com.cyroren.pz.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyroren.pz.R
import app.binding2.AppBarBinding
import com.cyroren.pz.databinding.WebActivityBinding
import app.ui.shell.BaseActivity2
import app.ui.UiUtils.Companion.addFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.rating.WebFragment

class WebActivity : BaseActivity2() {

    companion object {
        /** Opens the page of this type (onCreate reads it as "extra_type"). */
        @JvmStatic
        fun start(type: Int, context: Context) {
            // Only the type is put into the intent. The fragment therefore receives a null URL,
            // and type 5 falls back to the external link label.
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("extra_type", type))
        }
    }

    private val viewBinding: WebActivityBinding by viewBinding(WebActivityBinding::bind)
    val actionBarBinding: AppBarBinding by viewBinding { AppBarBinding.bind(viewBinding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        setSupportActionBar(actionBarBinding.toolbar)

        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as WebFragment?
        if (fragment == null) {
            fragment = WebFragment.newInstance(
                intent.getIntExtra("extra_type", 0),
                intent.getStringExtra("extra_url")
            )
            addFragment(supportFragmentManager, fragment)
        }

        title = fragment.getTitle(this)
    }

    // The shown title depends on the page type, not on the passed text
    override fun setTitle(title: CharSequence) {
        with(actionBarBinding) {
            // Example: type 3 shows the how-to-order label. Type 5 shows "extra_title" when it is
            // present. A missing type defaults to 0, the agreement label, and an unlisted type
            // such as 9 leaves the title empty.
            toolbarTitle.text = when (intent.getIntExtra("extra_type", 0)) {
                0 -> getString(R.string.label_agreement)
                1 -> getString(R.string.label_about_us)
                2 -> getString(R.string.label_about_app)
                3 -> getString(R.string.label_how_to_order)
                4 -> getString(R.string.label_payment_offer)
                6 -> getString(R.string.label_bonus_rules)
                7 -> getString(R.string.label_job)
                8 -> getString(R.string.label_cooperation)
                5 -> intent.getStringExtra("extra_title") ?: getString(R.string.label_external_link)
                else -> ""
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }
}
