/*
 * Shows a single promo whose id arrives in the launching intent. onCreate wires the close button
 * to finish, then collects the view model's stateFlow twice: once for the loading overlay and once
 * through collectPromoState for the card content. After that it asks the view model to load the
 * promo. Callers should build the intent with newIntent so the id is stored under EXTRA_ID.
 */
package com.cyroren.pz.ui.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.ui.shell.BaseActivity2

import com.cyroren.pz.R
import com.cyroren.pz.databinding.ActivityPromoBinding

import app.ui.UiUtils.Companion.clicksFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.promo.PromoViewModel
import app.promo.collectPromoState

import by.kirich1409.viewbindingdelegate.viewBinding

class PromoActivity : BaseActivity2() {

    /**
     * Must be set before viewModel is first read, since the viewModels delegate requests the
     * factory lazily on that first access.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel by viewModels<PromoViewModel> { viewModelFactory }

    val viewBinding: ActivityPromoBinding by viewBinding(ActivityPromoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout that the viewBinding delegate binds to. Any use of viewBinding must come
        // after it.
        setContentView(R.layout.activity_promo)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        viewBinding.closeButton
                .clicksFlow()
                .onEach { finish() } // subscribe to close button click events
                .launchIn(lifecycleScope)
        // observe view model state
        val stateFlow = viewModel.stateFlow
        // The loading overlay is visible only while the state is loading. Every other
        // state hides it.
        lifecycleScope.launch {
            stateFlow.collect { state ->
                viewBinding.loadingLayout.isVisible = state.isLoading
            }
        }
        // The promo card (image, texts, error dialog) is filled from the same state while STARTED.
        lifecycleScope.launch { collectPromoState(stateFlow, this@PromoActivity, this@PromoActivity) }
        // A missing extra is passed to load as an empty id.
        val promoId = intent.getStringExtra(EXTRA_ID).orEmpty()
        // Runs in the view model's scope, so it can outlive this activity instance. onCreate
        // starts it again each time, including after a configuration change.
        viewModel.viewModelScope.launch { viewModel.load(promoId) }
    }

    companion object {
        /**
         * The newIntent writer and the onCreate reader share this key.
         */
        private const val EXTRA_ID = "EXTRA_ID"

        /** Opens the promo with this id. */
        fun newIntent(context: Context, id: String): Intent =
            Intent(context, PromoActivity::class.java).putExtra(EXTRA_ID, id)
    }
}
