package com.cyroren.pz.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding2.AppBarBinding
import app.binding2.MainNavigationBinding
import app.camera.CartFragment
import app.home.MenuFragment
import app.home2.HomeFragment
import app.main.AppUpdateAction
import app.main.LifecycleFlowCollectorFive
import app.main.LifecycleFlowCollectorFour
import app.main.LifecycleFlowCollectorSeven
import app.main.LifecycleFlowCollectorSix
import app.main.LifecycleFlowCollectorThree
import app.main.LifecycleFlowCollectorZero
import app.main.MainViewModel
import app.main.NavigationAction
import app.main.NavigationCallback
import app.main.NavigationFragmentCallback
import app.main.NavigationResultCallback
import app.main.NavigationRunnable
import app.main.NavigationStartedCollector
import app.main.NavigationStartedRelay
import app.main.creationExtrasProvider
import app.main.viewModelStoreProvider
import app.ui.search.ViewBindingFactory
import app.ui.shell.BaseActivity2
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import app.ui.shell.ToolbarCallbacks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import groups.GroupsFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.orders.OrdersFragment
import javax.inject.Inject
import kotlin.reflect.KProperty

/**
 * The main screen: a bottom navigation with the home, catalog, cart, orders and menu tabs, each
 * opening its section in contentFrame. Sections open further sections through ToolbarCallbacks.
 */
class NavigationActivity : BaseActivity2(), ToolbarCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewBinding: MainNavigationBinding by viewBinding { activity: NavigationActivity ->
        ViewBindingFactory(1, 14).invoke(activity) as MainNavigationBinding
    }

    /**
     * The app bar inside the main layout, bound on first use.
     */
    val actionBarBinding: AppBarBinding by lazy { NavigationFragmentCallback(this, 1).invoke(null) as AppBarBinding }

    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        viewModelStoreProvider(),
        { NavigationAction(this, 2).invoke() as ViewModelProvider.Factory },
        creationExtrasProvider()
    )

    /**
     * Opens the app's page in the store it was installed from, and the bottom navigation's tabs.
     */
    val navigator = Navigator()

    /**
     * The tab a deep link asked for, opened once the linked item request has finished.
     */
    var pendingTab: String? = null

    /**
     * The id of the lead request sent last.
     */
    @JvmField
    var activeRequestId: String? = null

    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigationResultCallback(this, 1))

    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigationResultCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        setSupportActionBar(actionBarBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewBinding.bottomNavigation.setOnItemSelectedListener { item ->
            val section: StateSink = when (item.itemId) {
                R.id.nav_catalog -> GroupsFragment()
                R.id.nav_cart -> CartFragment()
                R.id.nav_orders -> OrdersFragment()
                R.id.nav_menu -> MenuFragment()
                else -> HomeFragment()
            }
            onSectionToggled(section, true)
            true
        }
        // The main view model's states, each to its kind of NavigationObserver: the orders badge,
        // the update check, the sign-in card, the banner with items, the cart badge, the promo from
        // the install referrer, the stores help and the linked item.
        val vm = viewModel
        lifecycleScope.launch { vm.counterState.LifecycleFlowCollectorZero(this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { NavigationStartedCollector(vm.notifications.filterNotNull(), this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { NavigationStartedRelay(vm.loggedInFlow, this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { vm.resourceState.LifecycleFlowCollectorThree(this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { vm.cartItems.LifecycleFlowCollectorFour(this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { vm.queryState.LifecycleFlowCollectorFive(this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { vm.refreshing.LifecycleFlowCollectorSix(this@NavigationActivity, this@NavigationActivity) }
        lifecycleScope.launch { vm.itemDetails.LifecycleFlowCollectorSeven(this@NavigationActivity, this@NavigationActivity) }
        // The banner with items is asked once its collector above has subscribed.
        lifecycleScope.launch {
            vm.pendingEvents.subscriptionCount.first { it > 0 }
            vm.pendingEvents.tryEmit(Unit)
        }
        if (savedInstanceState == null) {
            // Re-applying the selection opens the first tab; the intent is handled after it.
            viewBinding.root.post(NavigationRunnable(this, 0))
            viewBinding.root.post(NavigationRunnable(this, 1))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewBinding.root.post(NavigationRunnable(this, 1))
    }

    /**
     * Opens the tab or screen an intent's extras name.
     */
    fun handleIntent(intent: Intent) {
        val tab = intent.getIntExtra("tab", 0)
        if (tab != 0) {
            viewBinding.bottomNavigation.selectedItemId = tab
        }
    }

    override fun setTitle(title: CharSequence) {
        actionBarBinding.toolbarTitle.text = title
    }

    override fun onSectionSelected(section: StateSink) {
        supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
            .replace(R.id.contentFrame, section)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onSectionChanged(position: Int, fragment: BaseFragment) {
    }

    override fun onIconChanged(iconRes: Int) {
    }

    override fun onSectionToggled(section: StateSink, isBasket: Boolean) {
        if (isBasket) {
            supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        }
        onSectionSelected(section)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onSectionRemoved(section: StateSink) {
        actionBarBinding.toolbarTitle.text = section.getTitle(this)
    }

    inner class Navigator {
        fun openAppInStore() {
            lifecycleScope.launch {
                AppUpdateAction(this@NavigationActivity, null, 0).invokeSuspend(Unit)
            }
        }

        /**
         * Opens the tab at [index] of the bottom navigation (0 home, 1 catalog, 2 cart, 3 orders,
         * 4 menu), as a tap on it does.
         */
        fun openSection(index: Int) {
            val bottomNavigation = viewBinding.bottomNavigation
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(index).itemId
        }
    }

    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(NavigationActivity::viewBinding)
    }
}
