/*
 * Builds the menu screen. Each row click, toggle and adapter click is wired to a handler object
 * with its own index, and those streams are collected in the view lifecycle scope. Seven
 * activity-result launchers are registered while the fragment is constructed, and each reports to
 * an ActivityResultHandler with its own index from 0 to 6. Once the view exists, onViewCreated
 * wires the views first and then starts collectors on the view model's flows. Every onResume logs
 * an analytics event and emits a signal into the view model's menuFlow.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.comments.FeedbackFragment
import app.items.paging.OrderedItemsFragment
import app.profile.ProfileEditFragment
import app.section.addSections
import app.ui.clicks
import app.ui.shell.BaseFragment
import app.ui.throttleFirst
import app.ui4.UiElement
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.checkedChanges
import unnamed.SuspendWorker
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentMenuBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MenuFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the viewModels factory lambda reads
     * this field then.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate creates or looks up the view model lazily, on first access, scoped
     * to this fragment.
     */
    val viewModel: ContactViewModel by viewModels { viewModelFactory }

    /**
     * Binds against the fragment's view, so read it only while that view exists, from
     * onViewCreated until the view is destroyed.
     */
    val viewBinding by viewBinding(FragmentMenuBinding::bind)

    /**
     * Lazy, so the adapter is created on its first use in initViews.
     */
    val menuAdapter by lazy { SocialsAdapter() }
    /**
     * Lazy because requireContext throws before the fragment is attached; the badge is built on
     * first use, inside initViews.
     */
    val badgeDrawable by lazy { BadgeDrawable.create(requireContext()) }

    /**
     * Activity result launchers have to be registered during fragment initialization, before it is
     * created, which is why all of them are property initializers. This one uses index 0 and is
     * not passed to initViews.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    private val launchOrders = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )
    private val launchAdvertising = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2)
    )
    private val launchScouts = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 3)
    )

    private val launchPulse = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 4)
    )

    private val launchMedicalRecord = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 5)
    )

    private val launchUserRequests = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 6)
    )

    /**
     * Layout resource that BaseFragment uses for this screen.
     */
    override fun getLayoutId(): Int = R.layout.fragment_menu

    /**
     * Ignores the passed context; the fragment's resources need an attached fragment, otherwise
     * this throws.
     */
    override fun getTitle(context: Context?): String? {
        return resources.getString(R.string.label_menu)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set on every creation, whether or not a saved bundle is present.
        isRestoring = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any launched activity logs the event again.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u041c\u0435\u043d\u044e")
        // tryEmit never suspends and its Boolean result is ignored, so an emission the flow cannot
        // accept is silently lost.
        viewModel.menuFlow.tryEmit(Unit)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // All six parameters share one type, so a swapped argument would still compile. Keep the
        // order matching initViews's parameter list, whose names shadow the properties.
        initViews(
            launchOrders,
            launchMedicalRecord,
            launchAdvertising,
            launchPulse,
            launchScouts,
            launchUserRequests,
        )
        // Runs after initViews and relies on viewBinding, because initObservers reads feedbackView
        // from the binding.
        initObservers()
    }

    private fun initViews(
        launchOrders: ActivityResultLauncher<Intent>,
        launchMedicalRecord: ActivityResultLauncher<Intent>,
        launchAdvertising: ActivityResultLauncher<Intent>,
        launchPulse: ActivityResultLauncher<Intent>,
        launchScouts: ActivityResultLauncher<Intent>,
        launchUserRequests: ActivityResultLauncher<Intent>,
    ) {
        viewBinding.run {
            versionText.text = getString(
                R.string.format_version_app,
                "2.48.1",
                1693
            )

            // The badge can only be attached once the target view has been laid out.
            val targetView: View = versionView
            // A view that was never laid out, or has a layout pending, cannot host the badge yet,
            // so the attach waits for a layout-change callback. Otherwise it happens right away.
            if (!targetView.isLaidOut || targetView.isLayoutRequested) {
                targetView.addOnLayoutChangeListener(
                    BadgeAttachListener(this@MenuFragment, this, 0)
                )
            } else {
                BadgeUtils.attachBadgeDrawable(badgeDrawable, targetView)
            }

            // Every stream here is launched in the view lifecycle scope, so it is cancelled when
            // the view is destroyed and a recreated view does not gain duplicate collectors.
            versionView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 8))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Reacts to the toggle's checked changes rather than clicks, yet it uses the same
            // MenuClickAction kind as the plain rows.
            firstAidView
                .checkedChanges()
                .onEach(MenuClickAction(this@MenuFragment, null, 9))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Merging gives the icon and its label one handler, so either tap takes the same path
            // with launchOrders.
            merge(
                languageView
                    .clicks(),
                languageTextView
                    .clicks()
            )
                .onEach(MenuNavigationContinuation(this@MenuFragment, launchOrders, null, 2) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            storesView
                .clicks()
                .onEach(MenuNavigationContinuation(this@MenuFragment, launchUserRequests, null, 3) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Wallet taps go through SuspendWorker kind 14 with launchMedicalRecord, the same call
            // getChats makes.
            merge(
                walletTextView
                    .clicks(),
                walletView
                    .clicks()
            )
                .onEach(SuspendWorker(14, null, this@MenuFragment, launchMedicalRecord) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            healthView
                .clicks()
                .onEach(MenuNavigationContinuation(this@MenuFragment, launchAdvertising, null, 4) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            questionErrorView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 10))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            scheduleView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 11))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // MenuClickAction indices across these rows cover 0 to 11 with no repeats: settings 0,
            // banner 1, bonus 2, wash 3, favorites 4, policies 5, vacancies 6, contacts 7, version
            // 8, first aid 9, question error 10, schedule 11.
            settingsView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 0))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // MenuNavigationContinuation uses indices 0 to 4, each paired with one launcher: card
            // with launchPulse 0, reviews with launchScouts 1, language with launchOrders 2,
            // stores with launchUserRequests 3, health with launchAdvertising 4.
            cardView
                .clicks()
                .onEach(MenuNavigationContinuation(this@MenuFragment, launchPulse, null, 0) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            bannerView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 1))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            bonusView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 2))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            washView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 3))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            reviewsView
                .clicks()
                .onEach(MenuNavigationContinuation(this@MenuFragment, launchScouts, null, 1) as suspend (Unit) -> Unit)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            favoritesView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 4))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            policiesView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 5))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            vacanciesView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 6))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            contactsView
                .clicks()
                .onEach(MenuClickAction(this@MenuFragment, null, 7))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The ConcatAdapter receives its sections from menuAdapter through addSections rather
            // than taking the adapter directly.
            recyclerView.run {
                adapter = ConcatAdapter().also {
                    it.addSections(menuAdapter)
                }
            }

            // Item clicks from the list pass through throttleFirst before reaching
            // MenuItemClickAction with index 1.
            menuAdapter
                .clicks
                .throttleFirst()
                .onEach(MenuItemClickAction(this@MenuFragment, null, 1))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Each collector reads its own view model flow and receives the same view lifecycle owner that
     * launches it, so all five stop together when the view is destroyed.
     */
    private fun initObservers() {
        val contentFlow = viewModel.contactsFlow
        val contentOwner = viewLifecycleOwner
        contentOwner.lifecycleScope.launch {
            DataFlowCollector(contentFlow, contentOwner, this@MenuFragment).start()
        }

        val eventFlow = viewModel.applicationFlow
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            UpdateFlowCollector(eventFlow, eventOwner, this@MenuFragment).start()
        }

        val stateFlow = viewModel.installLinkState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            ShareFlowCollector(stateFlow, stateOwner, this@MenuFragment).start()
        }

        // Feedback taps are handled here instead of in initViews, through SharedFlowCollector,
        // which receives the fragment as its last argument.
        val sharedFlow = viewBinding.feedbackView.clicks()
        val sharedOwner = viewLifecycleOwner
        sharedOwner.lifecycleScope.launch(
            block = SharedFlowCollector(sharedFlow, sharedOwner, null, this)
        )

        // STARTED is passed to StartedCollector together with the view lifecycle owner.
        val state = Lifecycle.State.STARTED
        val startedOwner = viewLifecycleOwner
        startedOwner.lifecycleScope.launch(
            block = StartedCollector(this, state, null, this)
        )
    }

    /**
     * The wallet row's step once the user is signed in with a card (the menu's activity result 5):
     * the same SuspendWorker kind 14 the row runs - the bonus card screen when the client
     * has a barcode, else the card prompt.
     */
    suspend fun getChats() = (SuspendWorker(14, null, this, launchMedicalRecord) as suspend (Unit) -> Unit)(Unit)

    /**
     * Opens OrderedItemsFragment and, unlike the profile and feedback navigations, tracks no
     * analytics event.
     */
    fun navigateToSettings() {
        navigate(OrderedItemsFragment())
    }

    fun navigateToProfile() {
        // The event is tracked before navigating, so it is recorded even when navigation does not
        // complete.
        AnUtils.trackEvent(UiElement.uiItem041)
        navigate(ProfileEditFragment())
    }

    fun navigateToFeedback() {
        AnUtils.trackEvent(UiElement.uiItem045)
        navigate(FeedbackFragment())
    }

    /**
     * Declared empty.
     */
    companion object
}
