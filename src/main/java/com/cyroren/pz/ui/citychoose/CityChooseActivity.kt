/*
 * Shows a searchable list of cities to pick from and closes with RESULT_OK once the view model
 * reports a pick. Region data from the view model's state is flattened into the city adapter, taps
 * on that adapter go to vm.select, and each item of vm.events ends the screen. The view model is
 * built from the factory field, so that field has to be set before the view model is first used.
 */
package com.cyroren.pz.ui.citychoose

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.shell.BaseActivity2
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.CardViewModel
import app.ui.binding.CityListAdapter
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import app.binding2.AppBarBinding
import com.cyroren.pz.databinding.CityChooseActivityBinding
import com.cyroren.pz.valueobject.Region
import app.home2.DummyAdapter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.editorActions
import app.ui.textChanges
import app.ui.clicks

class CityChooseActivity : BaseActivity2() {

    /**
     * Read with !! by the viewModels provider, so it must be assigned before vm is first touched,
     * or a NullPointerException is thrown.
     */
    var factory: ViewModelProvider.Factory? = null

    private val vm: CardViewModel by viewModels {
        factory!!
    }

    /**
     * Binds from the view set by setContentView, so neither binding may be read before that call
     * in onCreate.
     */
    val viewBinding: CityChooseActivityBinding by viewBinding(
        CityChooseActivityBinding::bind
    )

    // The app bar is bound from the root of the main layout
    private val appBarViewBinding: AppBarBinding by viewBinding {
        AppBarBinding.bind(viewBinding.root)
    }

    private val restoreState: StateSection by lazy { StateSection(EmptyStateBuilder()) }

    private val selectedStorage: CityListAdapter by lazy { CityListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.city_choose_activity)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.activityRoot) { view, windowInsets ->
            windowInsets
        }
        setSupportActionBar(appBarViewBinding.toolbar)
        appBarViewBinding.toolbarTitle.text = getString(R.string.label_city)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Обработчики событий
        restoreState.primaryEvent
            .onEach { }
            .launchIn(lifecycleScope)
        // Each city tapped in the list is passed to vm.select; the screen closes only later, when
        // vm.events emits.
        selectedStorage.events
            .onEach { vm.select(it) }
            .launchIn(lifecycleScope)

        // Обработчики действий пользователя
        viewBinding.search.editorActions()
            .filterNotNull()
            .onEach { }
            .launchIn(lifecycleScope)
        viewBinding.search.textChanges()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { }
            .debounce(300)
            .onEach { }
            .launchIn(lifecycleScope)
        viewBinding.clearButton.clicks()
            .map { viewBinding }
            .onEach { }
            .launchIn(lifecycleScope)

        // Список
        viewBinding.list.let { rv ->
            val adapter = ConcatAdapter().apply {
                // The sections appear in this order, so the city list always comes after the
                // DummyAdapter section and before the state section.
                addSections(DummyAdapter(false), selectedStorage, restoreState)
            }
            rv.adapter = adapter
        }
        lifecycleScope.launch {
            // A saved city closes the chooser with RESULT_OK.
            vm.events.collect {
                setResult(RESULT_OK)
                finish()
            }
        }
        lifecycleScope.launch {
            vm.state.collect { resource ->
                @Suppress("UNCHECKED_CAST")
                (resource.data as List<Region>?)?.let { regions -> selectedStorage.submitList(regions.flatMap { it.cities }) }
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The Up arrow enabled in onCreate acts exactly like Back.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens, not only on first open.
        AnUtils.logFirebaseEvent("экран_СписокГородов")
    }

    companion object
}
