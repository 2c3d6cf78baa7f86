/*
 * Hosts the store list fragment. The title, the region search bar and the fragment's mode all
 * depend on the intent's "mode" extra, which defaults to 1. Mode 2 uses the singular title and
 * mode 3 shows the search bar, while the fragment receives mode 1 in place of 3. The fragment is
 * added only when contentFrame is empty, so after recreation the restored fragment is kept and the
 * mode handling below does not run.
 */
package com.cyroren.pz.ui.stores

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import app.ui.shell.BaseActivity2
import app.coroutines.actions.ActionContinuation

import com.cyroren.pz.R
import app.binding2.AppBarBinding
import com.cyroren.pz.databinding.StoresActivityBinding

import app.ui.UiUtils.Companion.addFragment
import app.ui.UiUtils.Companion.clicksFlow

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.store.choose.StoreChooseHost
import app.store.choose.StoresFragment

import by.kirich1409.viewbindingdelegate.viewBinding

class StoreChooseActivity : BaseActivity2(), StoreChooseHost {
    /**
     * Mode passed to StoresFragment. It is assigned only on the path that creates the fragment, so
     * it stays 0 when a restored fragment is reused.
     */
    private var mMode: Int = 0

    val viewBinding: StoresActivityBinding by viewBinding(StoresActivityBinding::bind)

    /**
     * Binds the included app bar view held by viewBinding, so it cannot be read before
     * setContentView.
     */
    val appBarViewBinding: AppBarBinding by viewBinding { AppBarBinding.bind(viewBinding.appBarLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before either binding is used, because both bind to views from this layout.
        setContentView(R.layout.stores_activity)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // inject toolbar
        setSupportActionBar(appBarViewBinding.toolbar)
        // Tapping region search closes this screen with RESULT_OK (ActionContinuation kind 25), which
        // the mode 3 caller's result handler acts on.
        @Suppress("UNCHECKED_CAST")
        viewBinding.regionSearch
            .clicksFlow()
            .onEach(ActionContinuation(this, null, 25) as suspend (Unit) -> Unit)
            .launchIn(lifecycleScope)
        // set action bar title
        title =
                if (intent != null && intent.getIntExtra("mode", 1) == 2) {
                    // Example: mode 2 gives label_store, while mode 3 or a missing extra (read as
                    // 1) gives label_stores.
                    getString(R.string.label_store)
                } else {
                    getString(R.string.label_stores)
                }
        // add the store list fragment
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) as StoresFragment? == null) {
            addFragment(supportFragmentManager,
                    if (intent != null) {
                        // Mode 3 shows the region search layout, and every other mode hides it.
                        if (intent.getIntExtra("mode", 1) == 3) {
                            viewBinding.llSearchLayout.visibility = View.VISIBLE
                        } else {
                            viewBinding.llSearchLayout.visibility = View.GONE
                        }
                        mMode =
                                intent.getIntExtra("mode", 1)
                        // Example: mode 3 shows the search bar but StoresFragment gets mode 1,
                        // while mode 2 is passed through unchanged.
                        if (mMode == 3) {
                            mMode = 1
                        }
                        StoresFragment.newModeFragment(mMode)
                    } else {
                        StoresFragment.newModeFragment(1)
                    })
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the system back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Assigning title calls this override. It writes into the app bar's toolbarTitle view and
     * turns off the action bar's own title, showing only the up arrow.
     */
    override fun setTitle(title: CharSequence) {
        appBarViewBinding.toolbarTitle.text = title
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }
}
