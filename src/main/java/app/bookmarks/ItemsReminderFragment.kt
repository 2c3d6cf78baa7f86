/*
 * Shows the reminders list as one ConcatAdapter that stacks a DummyAdapter, the reminder rows and
 * a state row. Taps on the action button, the edit text and each row become flows, and each flow
 * is handed to a helper object by case number. ReminderViewModel lives in the host activity's
 * store, and its event flow is collected while the view is started and passed to
 * ResourceCollector. All wiring happens in onViewCreated and is tied to the view lifecycle, so it
 * is rebuilt each time the view is recreated.
 */
package app.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.GridSpacingDecoration
import app.ui.clicks
import app.section.SectionUtils
import app.section.StateSection
import app.ui.shell.BaseFragment
import app.home2.DummyAdapter
import com.cyroren.pz.R
import app.binding2.FragmentItemsReminderBinding
import com.cyroren.pz.valueobject.ItemReminder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

public class ItemsReminderFragment : BaseFragment() {
  /**
   * Provider case 0 must yield a StateSection, because both stateSection and onViewCreated cast
   * its value to that type.
   */
  private val adapterLazy = lazy(SwitchingProvider(this, 0))

  /**
   * This is built with a plain lazy rather than a ViewModelProvider, so it outlives a view
   * recreation but not a new fragment instance.
   */
  private val itemsViewModelLazy: Lazy<ReminderItemSection> = lazy { ReminderItemSection() }
  /** The reminders list and its state row, as app.checkout.ResourceCollector (case 3) fills them. */
  val itemsSection: ReminderItemSection get() = itemsViewModelLazy.value
  val stateSection: StateSection get() = adapterLazy.value as StateSection

  /**
   * Must be assigned before reminderViewModel is first read in onViewCreated, because
   * createViewModelLazy reaches it through the factory lambda at that moment.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The store and extras come from the host activity, so this fragment shares one
   * ReminderViewModel with any other fragment of that activity that asks for the same class.
   */
  private val reminderViewModelLazy: Lazy<ReminderViewModel> = createViewModelLazy(ReminderViewModel::class,
      ActivityStoreSelector(this, 0) as () -> ViewModelStore,
      ActivityStoreSelector(this, 1) as () -> CreationExtras, { viewModelFactory })

  private val viewBinding: FragmentItemsReminderBinding by viewBinding(FragmentItemsReminderBinding::bind)

  private val reminderViewModel: ReminderViewModel
    get() = reminderViewModelLazy.value

  public override fun getLayoutId(): Int {
    return R.layout.fragment_items_reminder
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding: FragmentItemsReminderBinding = viewBinding
    binding.editText.setOnEditorActionListener(EditorActionHandler(this, 0))
    // Each launchIn uses the view lifecycle scope, so these collections are cancelled when the
    // view is destroyed and started again on the next onViewCreated.
    binding.fab.clicks().onEach(ReminderClickAction(this, null, 0))
        .launchIn(getViewLifecycleOwner().lifecycleScope)
    binding.editText.clicks().onEach(ReminderClickAction(this, null, 1))
        .launchIn(getViewLifecycleOwner().lifecycleScope)
    // A row's about, edit and remove taps go to ReminderItemCoroutine: 0 opens the item, 1 the
    // editor with the reminder, 2 asks before it deletes.
    itemsViewModelLazy.value.editClickFlow.onEach(ReminderItemCoroutine(this, null, 0) as suspend (ItemReminder) -> Unit)
        .launchIn(getViewLifecycleOwner().lifecycleScope)
    itemsViewModelLazy.value.deleteClickFlow.onEach(ReminderItemCoroutine(this, null, 1) as suspend (ItemReminder) -> Unit)
        .launchIn(getViewLifecycleOwner().lifecycleScope)
    itemsViewModelLazy.value.toggleClickFlow.onEach(ReminderItemCoroutine(this, null, 2) as suspend (ItemReminder) -> Unit)
        .launchIn(getViewLifecycleOwner().lifecycleScope)
    val concatAdapter: ConcatAdapter = ConcatAdapter()
    // Sections are added in this order, so the DummyAdapter rows come first and the state row sits
    // below the reminders.
    SectionUtils.addSections(concatAdapter, DummyAdapter(false), itemsViewModelLazy.value,
        adapterLazy.value as StateSection)
    val recyclerView: RecyclerView = binding.recyclerView
    recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
    recyclerView.setItemAnimator(DefaultItemAnimator())
    recyclerView.setAdapter(concatAdapter)
    recyclerView.addItemDecoration(GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.base_8),
        1))
    recyclerView.addOnScrollListener(ScrollFabListener(binding))
    val eventFlow = reminderViewModel.eventFlow
    val owner = getViewLifecycleOwner()
    // This launch ends with the view, and inside it flowWithLifecycle also pauses collection
    // whenever the view falls below STARTED.
    owner.lifecycleScope.launch {
      ReminderFlowCollector2(eventFlow, owner, this@ItemsReminderFragment).run()
    }
  }

  /** Removes [reminder] (ReminderItemCoroutine's delete dialog yes), then reloads the list. */
  fun removeReminder(reminder: ItemReminder) = reminderViewModel.removeItem(reminder)

  companion object
}
