/*
 * Launch screen that obtains RegionsViewModel through the injected factory and passes its regions
 * to collectSplashFlow in the activity's lifecycle scope. That call decides which screen comes
 * next.
 */
package com.cyroren.pz.ui.splash

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.ui.shell.BaseActivity2

import com.cyroren.pz.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.splash.RegionsViewModel
import app.splash.collectSplashFlow

class SplashActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RegionsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This is the first access to viewModel, which creates it through viewModelFactory, so the
        // factory must already be injected by this point.
        val regions = viewModel.regions
        lifecycleScope.launch {
            // The city check decides where the splash leads: NavigationActivity or LocationCityActivity.
            collectSplashFlow(regions, this@SplashActivity)
        }
    }
}
