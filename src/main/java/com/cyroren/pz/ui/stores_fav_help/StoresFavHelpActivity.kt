/*
 * Marks a one-time help screen as shown and lets the user close it. On creation it logs an
 * analytics event and writes false under "prefs_is_help" in the preferences it reaches through the
 * view model. Tapping either the action button or the message text finishes the activity.
 */
package com.cyroren.pz.ui.stores_fav_help

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.ActivityHelpBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.shell.BaseActivity2
import app.ui.storesfav.FavHelpViewModel
import app.ui.UiUtils.Companion.clicksFlow
import by.kirich1409.viewbindingdelegate.viewBinding

class StoresFavHelpActivity : BaseActivity2() {

    /**
     * Must be assigned before onCreate reads viewModel. The viewModels delegate calls this factory
     * lazily on first access, and reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewBinding: ActivityHelpBinding by viewBinding(ActivityHelpBinding::bind)
    private val viewModel: FavHelpViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        AnUtils.logFirebaseEvent("экран_ВелкамСлайдВыборАптеки")

        // The help screen is not shown again
        val pref = viewModel.preferences.prefs
        val editor = pref.edit()
        editor.putBoolean("prefs_is_help", false)
        editor.apply()

        viewBinding.actionButton.clicksFlow()
            .onEach { finish() }
            .launchIn(lifecycleScope)

        viewBinding.messageText.clicksFlow()
            .onEach { finish() }
            .launchIn(lifecycleScope)
    }
}
