/*
 * Runs the feedback form: a spinner of appeal types, a message field, a list of attached images
 * and a confirm button. The spinner writes the chosen appeal type to FeedbackViewModel, and clicks
 * feed handlers built in onViewCreated. Coroutines on the view lifecycle collect the view model's
 * appeal types, attached files and send events. All collectors start in onViewCreated and stop
 * when the view is destroyed, so each new view starts them again.
 */
package app.comments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.binding2.AttachmentFormBinding
import app.referral.ActionCoroutine
import app.section.SectionUtils
import app.ui.shell.BaseFragment
import app.ui.UiUtils
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.AppealType
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeedbackFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Must be set before viewModel is first read, which happens in onViewCreated or on a spinner
     * selection; otherwise the lateinit access throws.
     */
    lateinit var factory: ViewModelProvider.Factory
    var stateUuid: String? = null

    val binding: AttachmentFormBinding by viewBinding(AttachmentFormBinding::bind)
    val viewModel: FeedbackViewModel by viewModels { factory }
    val spinnerAdapter: ArrayAdapter<AppealType> by lazy {
        ArrayAdapter<AppealType>(requireContext(), android.R.layout.simple_spinner_item)
    }
    /**
     * Kept as a field, not in the saved state, so it lasts only as long as this fragment instance,
     * for example across a view rebuilt from the back stack.
     */
    var selectedPosition = -1
    val filesSection by lazy { AttachedFilesAdapter() }
    /**
     * Registered in property initializers, so both launchers exist before the fragment is created,
     * as registerForActivityResult requires. They differ only in the number passed to
     * ImageResultHandler.
     */
    val attachLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImageResultHandler(this, 1)
    )
    val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImageResultHandler(this, 0)
    )

    override fun getLayoutId(): Int =
        R.layout.fragment_feedback

    override fun getTitle(context: Context): String {
        return getString(R.string.label_feedback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh UUID on first creation and the saved one after recreation, so the value stays
        // the same for the life of this form.
        stateUuid = if (savedInstanceState == null) UUID.randomUUID().toString() else savedInstanceState.getString("state_uuid")
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        this.selectedPosition = position
        val it = parent.selectedItem as AppealType
        // Selecting a type replaces the message text with that type's description, overwriting
        // whatever the user typed.
        this.binding.message.setText(it.description)
        this.viewModel.selectedAppealType = it
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("state_uuid", this.stateUuid)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        filesSection.removeFlow.onEach(ActionCoroutine(this, null, 11) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val binding2 = this.binding
        // The attach button and the list's add slot both reach the same OrderItemDialog collector.
        merge(
            binding2.attachFile.clicks(),
            filesSection.addFlow
        ).onEach(OrderItemDialog(this, null, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        this.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = binding2.spinner
        spinner.adapter = this.spinnerAdapter
        spinner.onItemSelectedListener = this
        // Restores the kept position when it still fits the list; for example, 3 with only 2 types
        // falls back to 0.
        spinner.setSelection(if (this.selectedPosition < this.spinnerAdapter.count) this.selectedPosition else 0)
        binding2.confirm.clicks()
            .onEach(ActionCoroutine(12, null, this, binding2) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val recyclerView = binding2.recyclerView
        val concatAdapter = ConcatAdapter()
        SectionUtils.addSections(concatAdapter, filesSection)
        recyclerView.adapter = concatAdapter
        val flow = this.viewModel.appealTypes
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(block = ScopedProvider(flow, lifecycleOwner, null, this))
        val flow2 = this.viewModel.attachedFiles
        val lifecycleOwner2 = viewLifecycleOwner
        lifecycleOwner2.lifecycleScope.launch(block = ItemClickPublisher(flow2, lifecycleOwner2, null, this))
        val flow3 = this.viewModel.sendFeedbackEvents
        val lifecycleOwner3 = viewLifecycleOwner
        lifecycleOwner3.lifecycleScope.launch(block = DelegateProvider(flow3, lifecycleOwner3, null, this))
    }
}
