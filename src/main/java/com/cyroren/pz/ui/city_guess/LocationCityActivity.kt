package com.cyroren.pz.ui.city_guess

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.citylocation.CityGuessViewModel
import app.citylocation.LocationCityCollector
import app.citylocation.collectLocationFlow
import app.citylocation.collectLocationFlowTwo
import app.citylocation.LocationResultCallback
import app.citylocation.MaxImpressionsTask
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.databinding.ActivityCityGuessBinding
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import app.ui.shell.BaseActivity2
import app.ui.UiUtils.Companion.clicksFlow
import by.kirich1409.viewbindingdelegate.viewBinding

class LocationCityActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CityGuessViewModel by viewModels { viewModelFactory }
    val viewBinding by viewBinding(ActivityCityGuessBinding::bind)

    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why they
     * are fields. When the chooser returns RESULT_OK the main screen replaces this one
     * (LocationResultCallback's mode 0). A cancel keeps it open.
     */
    private val cityChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LocationResultCallback(this, 0)
    )

    /**
     * The location-settings outcome: usable settings ask for the location again, others fail the
     * guess (LocationResultCallback's mode 1).
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), LocationResultCallback(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called right after super.onCreate so the fade replaces the default opening transition.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        setContentView(R.layout.activity_city_guess)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            v.updatePadding(
                left = systemBarInsets.left,
                top = systemBarInsets.top,
                right = systemBarInsets.right,
                bottom = max(systemBarInsets.bottom, imeBarInsets.bottom)
            )

            WindowInsetsCompat.CONSUMED
        }


        viewBinding.buttonTop.clicksFlow()
            .onEach {
                openCityChooser()
            }.launchIn(lifecycleScope)


        // The bottom button confirms a guessed city (LocationCityCollector's kind 0); without one
        // it opens the chooser.
        @Suppress("UNCHECKED_CAST")
        viewBinding.buttonBottom.clicksFlow()
            .onEach(LocationCityCollector(this, null, 0) as suspend (Unit) -> Unit)
            .launchIn(lifecycleScope)

        // The guess starts with the location step.
        lifecycleScope.launch { MaxImpressionsTask(this@LocationCityActivity) }

        // The guess's states: loading, the found city with its confirm button, or the failed
        // guess (LocationCityEmitter's kind 0).
        val sortState = viewModel.sortState
        lifecycleScope.launch { collectLocationFlow(sortState, this@LocationCityActivity, this@LocationCityActivity) }

        // A confirmed city is saved: the telemetry is scheduled and the main screen opens
        // (LocationCityEmitter's kind 1).
        val selectionFlow = viewModel.selectionFlow
        lifecycleScope.launch { collectLocationFlowTwo(selectionFlow, this@LocationCityActivity, this@LocationCityActivity) }

    }


    /**
     * After a failed guess, only the top button remains, and it opens the chooser.
     */
    fun showGuessFailed() {
        viewBinding.run {
            guessLabel.text = "Не удалось определить город"
            buttonTop.text = "Выбрать"
            guessLabel.isVisible = true
            guessedCityName.isVisible = false
            buttonTop.isVisible = true
            buttonBottom.isVisible = false
        }
        setLoading(false)
    }

    fun openCityChooser() {
        val intent = Intent(this, CityChooseActivity::class.java)
        cityChooserLauncher.launch(intent)
    }

    fun setLoading(isLoading: Boolean) {
        viewBinding.run {
            progressBar.isVisible = isLoading
            // isInvisible keeps the name's space in the layout, so the layout does not shift while
            // loading.
            guessedCityName.isInvisible = isLoading
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the city chooser.
        AnUtils.logFirebaseEvent("экран_ВыборГорода")
    }

    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(LocationCityActivity::viewBinding)
    }
}
