/*
 * A screen for typing an address and picking a suggestion. Each text change toggles the clear
 * button and writes the text into the view model's queryState, and the view model's suggests flow
 * fills the list section. Picking an item returns it as the "address" extra with RESULT_OK and
 * closes the screen. The starting text comes from the "query" intent extra.
 */
package com.cyroren.pz.ui.address_suggests

import ixvaren.ui.SuggestsSectionAdapter
import ixvaren.ui.SuggestsViewModel
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.section.addSections
import app.ui.textChanges
import app.ui.shell.BaseActivity2
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentAddressSuggestsBinding
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddressSuggestsActivity() : BaseActivity2() {

    /**
     * This must be set before viewModel is first read in onCreate, because the viewModels delegate
     * uses the factory on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding is made from the layout set by setContentView, so it can only be read after that
     * call.
     */
    val viewBinding by viewBinding(FragmentAddressSuggestsBinding::bind)

    val viewModel: SuggestsViewModel by viewModels { viewModelFactory }
    val suggestsSection: SuggestsSectionAdapter by lazy {
        SuggestsSectionAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_address_suggests)
        with(viewBinding) {
            // Pads the bottom by the keyboard's height so the list stays above the keyboard. The
            // insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                insets
            }
            setSupportActionBar(toolbar)
            // Assigning title calls the overridden setTitle, which needs the action bar that was
            // set just above.
            title = getString(R.string.label_enter_address)
        }
        with(viewBinding.inputEditText) {
            requestFocus()
            // Collected only while the activity is RESUMED. Null or empty text hides the clear
            // button and becomes an empty query.
            textChanges().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).onEach {
                viewBinding.clearButton.isVisible = !it.isNullOrEmpty()
            }.onEach {
                viewModel.queryState.value = it?.toString().orEmpty()
            }.launchIn(lifecycleScope)
        }
        viewBinding.clearButton.clicks().onEach {
            viewBinding.inputEditText.text?.clear()
        }.launchIn(lifecycleScope)

        with(viewBinding.suggestsRecyclerView) {
            val concatAdapter = ConcatAdapter()
            concatAdapter.addSections(suggestsSection)
            adapter = concatAdapter
        }

        with(viewBinding.inputEditText) {
            setText(intent.getStringExtra("query"))
            // Places the cursor after the prefilled text. A missing extra leaves the field empty
            // with the cursor at 0.
            setSelection(text.length)
        }
        suggestsSection.selectionFlow.onEach {
            setResult(RESULT_OK, Intent().putExtra("address", it)); finish()
        }.launchIn(lifecycleScope)
        val suggests = viewModel.suggests
        // Only emissions with non-null data update the list, so a Resource without data leaves the
        // previous suggestions on screen.
        lifecycleScope.launch {
            suggests
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    (it as Resource<*>).data?.let { list -> suggestsSection.submitList(list as List<*>) }
                }
        }
    }

    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The up arrow closes the screen without calling setResult, so the caller receives
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The back icon is reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
    }
}
