/*
 * Shows the sign-in flow on a screen with a toolbar at the top. onCreate pads the root for the
 * system bars and the keyboard, sets the toolbar as the action bar and adds an AuthFragment of
 * type TYPE_AUTH. Fragments then move around through the ToolbarCallbacks methods, which replace
 * the content frame and push or pop back stack entries. Titles are written into the custom
 * toolbarTitle view, and the action bar's own title stays hidden.
 */
package com.cyroren.pz.ui.auth

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction
import app.auth.fragment.AuthFragment
import com.cyroren.pz.R
import app.binding2.AppBarBinding
import com.cyroren.pz.databinding.AuthActivityBinding
import app.ui.shell.BaseActivity2
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import app.ui.shell.ToolbarCallbacks
import app.ui.UiUtils.Companion.addFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class AuthActivity : BaseActivity2(), ToolbarCallbacks{
    override fun onSectionSelected(section: StateSink) {
        // Each section replaces the content frame and is pushed as its own back stack entry, so
        // Back returns to the previous section; commitAllowingStateLoss lets this run even after
        // the state is saved.
        supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                .replace(R.id.contentFrame, section)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    override fun onSectionChanged(top: Int, section: BaseFragment) {

    }

    override fun onIconChanged(iconPos: Int) {
        val count = supportFragmentManager.getBackStackEntryCount()
        // Counts from the top: with 4 entries and iconPos 2 it picks index 2, and the inclusive
        // pop removes indexes 2 and 3. An iconPos outside 1 to the count makes the lookup throw.
        val bse = supportFragmentManager.getBackStackEntryAt(count-iconPos)
        supportFragmentManager.popBackStack(bse.id, POP_BACK_STACK_INCLUSIVE)
    }

    override fun onSectionToggled(section: StateSink, isReset: Boolean) {
       if (isReset) {
           // Empties the whole back stack; the pop is queued ahead of the replace in
           // onSectionSelected, so the new section becomes the only entry.
           supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
       }
        onSectionSelected(section)
    }

    override fun setTitle(title: CharSequence) {
        appBarViewBinding.toolbarTitle.text = title
        // The text goes to the custom toolbarTitle view, so the action bar's own title stays
        // hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
    val viewBinding by viewBinding(AuthActivityBinding::bind)
    val appBarViewBinding by viewBinding { AppBarBinding.bind(viewBinding.root) }
    override fun onProgressChanged(visiblity: Int) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // The bottom takes the larger of the navigation bar and the keyboard, so a 48 px bar
            // and a 700 px keyboard give 700 and the content clears the open keyboard; CONSUMED
            // keeps children from padding again.
            v.updatePadding(
                    left = systemBarInsets.left,
                    top = systemBarInsets.top,
                    right = systemBarInsets.right,
                    bottom = maxOf(systemBarInsets.bottom,imeBarInsets.bottom)
            )

            WindowInsetsCompat.CONSUMED
        }
        setSupportActionBar(appBarViewBinding.toolbar)
        appBarViewBinding.toolbarTitle.text = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val authFragment = AuthFragment.newInstance("TYPE_AUTH", null)
        addFragment(supportFragmentManager, authFragment)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {

            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onSectionRemoved(section: StateSink) {
        // Width and insets are read but do not limit the title
        val widthPixels = this.resources.displayMetrics.widthPixels
        val startIconInset = appBarViewBinding.toolbar.contentInsetStart
        val endIconInset = appBarViewBinding.toolbar.contentInsetEnd

        val titlee = section.getTitle(this)
        appBarViewBinding.toolbarTitle.text = titlee
    }
}
