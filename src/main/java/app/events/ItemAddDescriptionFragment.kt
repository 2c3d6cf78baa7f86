/*
 * Lets the user confirm an item description. It keeps a random item id that survives state saving.
 * It turns taps on the confirm button into calls of saveItemCoroutine through a chain of
 * SwitchFlow and OperatorFlow wrappers. It also collects the view model's client and feedback
 * flows through the base class helpers. Every flow here is launched in the view lifecycle scope in
 * onViewCreated, so it stops with the view and starts again when a new view is made.
 */
package app.events

import android.content.Context
import app.ui.UiUtils.Companion.clicksFlow
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.checkout.OperatorFlow
import app.checkout.SwitchFlow
import binding2.EmailConfirmBinding
import app.ui.UiUtils
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ItemAddDescriptionFragment : BaseFragment() {
    val viewBinding: EmailConfirmBinding by viewBinding(EmailConfirmBinding::bind)

    /**
     * Set in onCreate, so reading it before onCreate throws.
     */
    lateinit var itemUuid: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first read, which needs viewModelFactory to be injected by then; here the first
     * read is in onViewCreated.
     */
    val viewModel: ItemAddDescriptionViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_add_description
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.label_add_description_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start gets a new random id. A restored instance reads the id written in
        // onSaveInstanceState, and gets a new one only if that key is missing, so the item keeps
        // one id across recreation.
        this.itemUuid = if (savedInstanceState == null) UUID.randomUUID().toString() else savedInstanceState.getString(EXTRA_UUID, UUID.randomUUID().toString())!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_UUID, this.itemUuid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clickFlow = SwitchFlow(
            OperatorFlow(
                SwitchFlow(
                    viewBinding.confirm.clicksFlow(), this, 15
                ), 18
            ),
            this,
            16
        )

        // The value coming down the click chain is ignored; each one only triggers a save for this
        // fragment.
        val save: suspend (Any?) -> Unit = { saveItemCoroutine(this) }
        SwitchFlow(
            OperatorFlow(
                clickFlow,
                19
            ),
            save,
            3
        ).launchIn(viewLifecycleOwner.lifecycleScope)

        val viewModel2: ItemAddDescriptionViewModel = viewModel

        // The two flows are collected in separate coroutines, so one suspending does not hold up
        // the other.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycleStateCollectJob(
                viewModel2.clientFlow as Flow<Resource<Client>>,
                viewLifecycleOwner,
                this@ItemAddDescriptionFragment
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            secondaryStateCollectJob(
                viewModel2.feedbackFlow as Flow<Resource<Unit>>,
                viewLifecycleOwner,
                this@ItemAddDescriptionFragment
            )
        }
    }

    companion object {
        private const val EXTRA_UUID = "state_uuid"
    }
}
