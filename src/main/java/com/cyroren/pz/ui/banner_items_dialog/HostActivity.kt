/*
 * Hosts one item or special screen, opened from the data passed in the intent under arg_data. An
 * advert banner leads to its deep link, its item or its special, an item leads to its details, and
 * a banner or item that is null closes the host. Alongside this, it launches the intents
 * MainViewModel emits on its navigation flow and hands viewModel.itemDetails to
 * ItemsFlowCollector. Fragments navigate through the ToolbarCallbacks methods, which replace the
 * content frame and move along the back stack, while titles go into the custom toolbarTitle view.
 */
package com.cyroren.pz.ui.banner_items_dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.BannerData
import app.binding2.AppBarBinding
import com.cyroren.pz.databinding.HostActivityBinding
import app.chat.util.ErrorChecks
import app.main.NavigationCallback
import app.bannerdialog.ItemsFlowCollector
import app.itemdetails.ItemDetailsFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import main.Action
import app.main.MainViewModel
import app.ui.shell.BaseActivity2
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import app.ui.shell.ToolbarCallbacks
import app.binding.SpecialDetailsFragment
import app.ui.UiUtils.Companion.addFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class HostActivity : BaseActivity2(), ToolbarCallbacks{

    /**
     * viewModel reads this factory lazily on its first access, so it has to be set before onCreate
     * reaches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onSectionSelected(section: StateSink) {
        supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE)
                .replace(R.id.contentFrame, section)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    override fun onSectionChanged(top: Int, section: BaseFragment) {

    }

    override fun onIconChanged(iconPos: Int) {
        val count = supportFragmentManager.getBackStackEntryCount()
        // iconPos counts down from the top of the stack, where 1 is the newest entry, and must lie
        // between 1 and the entry count; the inclusive pop also removes that entry.
        val bse = supportFragmentManager.getBackStackEntryAt(count-iconPos)
        supportFragmentManager.popBackStack(bse.id, POP_BACK_STACK_INCLUSIVE)
    }

    override fun onSectionToggled(section: StateSink, isReset: Boolean) {
       if (isReset) {
           // Clears the whole back stack first; the clear is queued ahead of the replace, so the
           // new section becomes the only entry.
           supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
       }
        onSectionSelected(section)
    }

    override fun setTitle(title: CharSequence) {
        appBarViewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
    private val viewBinding by viewBinding(HostActivityBinding::bind)
    val appBarViewBinding by viewBinding { AppBarBinding.bind(viewBinding.root) }
    /**
     * Created on first access with viewModelFactory and kept for this activity across
     * configuration changes.
     */
    val viewModel: MainViewModel by viewModels(factoryProducer = {viewModelFactory})

    /** The view model, under the name ResourceCollector reads. */
    val mainViewModel: MainViewModel get() = viewModel

    /**
     * The query a deep link leaves for a search when its item cannot be loaded: NavigationCallback
     * kind 3 sets it, ResourceCollector reads and clears it as searchQuery.
     */
    @JvmField
    var reviewText: String? = null

    /**
     * Another name for reviewText: both accessors go straight to that field, so the two always
     * hold the same value.
     */
    var searchQuery: String?
        get() = reviewText
        set(value) {
            reviewText = value
        }

    /** The host's layout binding (its progress shows while a linked item loads). */
    val binding: HostActivityBinding get() = viewBinding

    /**
     * A public way to add a fragment through the same addFragment helper that onCreate uses.
     */
    fun showFragment(fragment: BaseFragment) {
        addFragment(supportFragmentManager, fragment)
    }
    override fun onProgressChanged(visiblity: Int) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.host_activity)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            v.updatePadding(
                    left = systemBarInsets.left,
                    top = systemBarInsets.top,
                    right = systemBarInsets.right,
                    bottom = maxOf(systemBarInsets.bottom,imeBarInsets.bottom)
            )

            WindowInsetsCompat.CONSUMED
        }
        // Creates the app bar binding before the toolbar is set up
        appBarViewBinding
        setSupportActionBar(appBarViewBinding.toolbar)
        appBarViewBinding.toolbarTitle.text = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val actionsFlow = viewModel.navigation
        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // restarts it on return, so startActivity runs only while started; actions other than
        // LaunchIntent are ignored here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionsFlow.collect { action ->
                    if (action is Action.LaunchIntent) {
                        startActivity(action.intent)
                    }
                }
            }
        }
        // The item a deep link asked for (NavigationCallback kind 3's lead request): the progress
        // while it loads, then its card, or a search or a dialog when it cannot be loaded.
        lifecycleScope.launch { ItemsFlowCollector(viewModel.itemDetails, this@HostActivity, this@HostActivity) }
        val intent: Intent? = intent
        val data: BannerData? = if (intent != null) {
            // From API 33 the typed lookup is used, and older versions fall back to the deprecated
            // untyped call; a missing extra yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("arg_data", BannerData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("arg_data")
            }
        } else {
            null
        }
        // Null data, or any other kind of data, falls to the empty branch, so the host stays open
        // with no fragment added.
        when (val bannerData = data) {
            is BannerData.AdvertBannerData -> {
                val banner = bannerData.banner
                if (banner == null) {
                    // finish does not stop onCreate, so the return is needed to skip the branches
                    // below.
                    finish()
                    return
                }
                // A deep link wins over itemId, and itemId wins over specialId: a banner with a
                // deep link and itemId 5 only follows the link. With none of the three set,
                // nothing is added.
                if (!banner.deeplink.isNullOrEmpty()) {
                    // The host closes once the deep link has navigated elsewhere.
                    // An item link sends its ids as a lead request (NavigationCallback kind 3);
                    // the cart link closes the host.
                    ErrorChecks.handleDeepLink(this, Intent().setData(banner.deeplink?.toUri()), NavigationCallback(this, 3)::invoke) {
                        finish()
                    }
                    return
                }
                val itemId = banner.itemId
                if (itemId != null) {
                    // The banner carries only an id, so the name argument is null, unlike in the
                    // ItemData branch below.
                    val vitripine = ItemDetailsFragment.newInstance(itemId, null, false)
                    addFragment(supportFragmentManager, vitripine)
                    return
                }
                val id = banner.specialId
                if (id != null) {
                    addFragment(supportFragmentManager, SpecialDetailsFragment.newSpecialFragment(id))
                }
            }
            is BannerData.ItemData -> {

                val item = bannerData.item
                // An ItemData without an item closes the host; otherwise the item's id and name
                // open its details.
                if (item == null ){
                    finish()
                } else {
                    val vitripine = ItemDetailsFragment.newInstance(item.id, item.name, false)
                    addFragment(supportFragmentManager, vitripine)
                }
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {

            android.R.id.home -> {
                // Back pops one entry while more than one is stacked; with one entry or none, Up
                // closes the host directly.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    finish()
                }
                return true
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onSectionRemoved(section: StateSink) {
        // Width and insets are read but do not limit the title
        val widthPixels = this.resources.displayMetrics.widthPixels
        val startIconInset = appBarViewBinding.toolbar.contentInsetStart
        val endIconInset = appBarViewBinding.toolbar.contentInsetEnd

        // The toolbar text becomes the title of the section passed in.
        val titlee = section.getTitle(this)
        appBarViewBinding.toolbarTitle.text = titlee
    }

    lateinit var _cachedText: String
}
