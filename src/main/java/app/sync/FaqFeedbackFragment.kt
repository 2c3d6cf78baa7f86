/*
 * Runs a feedback form where the user enters a name, phone, e-mail and question and presses send.
 * onViewCreated adds watchers to the inputs, builds a chain of checks on the send button's clicks
 * and runs it in the view lifecycle scope. It then collects the view model's client and faqState
 * flows into FeedbackCollector in modes 0 and 1 while the view is at least STARTED. A session UUID
 * is created in onCreate, kept across recreation through the saved state, and replaced by the
 * collector after a successful send.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.checkout.FocusChangeDispatcher
import app.checkout.PredicateOperator
import app.checkout.SwitchFlow
import app.referral.ActionCoroutine
import app.ui.MultiTextWatcher
import app.ui.PhoneNumberWatcher
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentFaqFeedbackBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.UUID

class FaqFeedbackFragment : BaseFragment() {

    /**
     * Null only if a restored bundle has no "uuid" entry; otherwise it holds the UUID from
     * onCreate or the one set after a successful send.
     */
    var sessionUuid: String? = null
    /**
     * Must be assigned before viewModel is first read in onViewCreated, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewBinding: FragmentFaqFeedbackBinding by viewBinding(FragmentFaqFeedbackBinding::bind)
    internal val title by lazy { arguments?.getString("arg_title") }
    /**
     * The lazy delegate reads viewModelProvider only on first access, so the factory may be set
     * after construction but before that access.
     */
    internal val viewModel by viewModels<FaqFeedbackViewModel> { viewModelProvider }

    override fun getLayoutId(): Int {
        return R.layout.fragment_faq_feedback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.editName.addTextChangedListener(MultiTextWatcher(binding.layoutName))
        val phone = binding.editPhone
        phone.addTextChangedListener(MultiTextWatcher(binding.layoutPhone))
        binding.editEmail.addTextChangedListener(MultiTextWatcher(binding.layoutEmail))
        binding.editQuestion.addTextChangedListener(MultiTextWatcher(binding.layoutQuestion))
        phone.addTextChangedListener(PhoneNumberWatcher())
        // Limits the phone text to 18 characters in total, counting every character
        // PhoneNumberWatcher leaves in the field.
        phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
        phone.setOnFocusChangeListener(FocusChangeDispatcher(binding, 2))

        // Each click validates the fields one after another; the question is sent only if all pass
        val clicks = binding.buttonSend.clicksFlow()
        val nameChecked = PredicateOperator(SwitchFlow(clicks, binding, 6), 13)
        val phoneChecked = PredicateOperator(SwitchFlow(nameChecked, binding, 7), 14)
        val emailChecked = PredicateOperator(SwitchFlow(phoneChecked, binding, 8), 15)
        val questionChecked = PredicateOperator(SwitchFlow(emailChecked, binding, 9), 16)
        SwitchFlow(questionChecked, ActionCoroutine(5, null, this, binding), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val client = viewModel.client
        val clientOwner = viewLifecycleOwner
        clientOwner.lifecycleScope.launch {
            // flowWithLifecycle cancels collection below STARTED and restarts it on return, so the
            // collector never touches views while the fragment is stopped.
            client.flowWithLifecycle(clientOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(FeedbackCollector(this@FaqFeedbackFragment, 0))
        }
        val faqState = viewModel.faqState
        val faqOwner = viewLifecycleOwner
        faqOwner.lifecycleScope.launch {
            // Collected separately from client so the send states and the pre-filled client data
            // update the UI on their own.
            faqState.flowWithLifecycle(faqOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(FeedbackCollector(this@FaqFeedbackFragment, 1))
        }
    }

    override fun getTitle(context: Context): String {
        return getString(R.string.button_create_question)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new random id on first creation; after recreation the saved one is reused, so rotation
        // keeps the same session id.
        sessionUuid = if (savedInstanceState==null) UUID.randomUUID().toString() else savedInstanceState.getString("uuid")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the id is in outState together with the state the base class
        // saves.
        outState.putString("uuid", sessionUuid)
        super.onSaveInstanceState(outState)
    }

    companion object
}
