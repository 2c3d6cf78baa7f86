/*
 * Hosts a checkout flow in one content frame: on a fresh start, onCreate reads the "arg_type"
 * extra and opens a CheckoutFragment, CheckOrderFragment or DeliveryAddressesFragment with
 * arguments copied from the intent. Sections opened here or through the toolbar callbacks go
 * through onSectionSelected, which replaces the frame and pushes a back-stack entry, so the back
 * stack mirrors the sections shown. Back presses, the toolbar home button and onIconChanged all
 * unwind that stack. Titles go to a custom toolbar text view instead of the action bar's own
 * title.
 */
package com.cyroren.pz.ui.order_check

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.checkout3.CheckoutFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ActivityOrderCheckBinding
import app.binding2.AppBarBinding
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import com.cyroren.pz.valueobject.PaymentType
import app.checkout.DeliveryAddressesFragment
import app.main.TitledScreen
import app.checkout2.CheckOrderFragment
import app.ui.shell.BaseActivity2
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import app.ui.shell.ToolbarCallbacks
import app.ui.UiUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderCheckActivity : BaseActivity2(), ToolbarCallbacks {

    val viewBinding by viewBinding(ActivityOrderCheckBinding::bind)
    /**
     * Binds the app bar views found inside rootLayout. Like viewBinding, it needs the layout set
     * by setContentView before first use, which is why onCreate touches it only after that call.
     */
    val actionBarBinding: AppBarBinding by viewBinding { AppBarBinding.bind(viewBinding.rootLayout) }

    /**
     * With removeFromStack, every back-stack entry is popped first (null name plus the inclusive
     * flag), so the new section becomes the only entry and a later back press finishes the
     * activity.
     */
    override fun onSectionToggled(section: StateSink, removeFromStack: Boolean) {
        if (removeFromStack)
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        onSectionSelected(section)
    }

    /**
     * Hides the keyboard, then swaps the section into contentFrame without animation and records
     * it on the back stack. The first section is recorded too, which the back callback in onCreate
     * accounts for. commitAllowingStateLoss lets this run even after state is saved, at the cost
     * of the change not being restored.
     */
    override fun onSectionSelected(section: StateSink) {
        UiUtils.closeKeyboard(this)
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .replace(
                R.id.contentFrame,
                section,
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onSectionRemoved(section: StateSink) {
        val width = resources.displayMetrics.widthPixels
        val startPadding = actionBarBinding.toolbar.contentInsetStart
        val endPadding = actionBarBinding.toolbar.contentInsetEnd

        // The title goes through the setTitle override below, so it lands in the custom toolbar
        // text view.
        this@OrderCheckActivity.title = section.getTitle(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_check)
        setSupportActionBar(actionBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The action bar's built-in title stays hidden because titles are shown in toolbarTitle
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A back press pops one section while more than one entry exists, and finishes the
        // activity at one entry, since popping the first section would leave contentFrame empty.
        // Example: with entries [checkout, addresses], back returns to checkout; with [checkout]
        // alone, back closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        // Pads the root by the system bar sizes so content sits clear of the status and navigation
        // bars, and returns the insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.rootLayout,
            { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        )

        // On recreation the FragmentManager restores the sections and back stack itself, so the
        // first section is added only on a fresh start. An unknown or missing arg_type, or a
        // missing parcel, adds nothing and leaves contentFrame empty.
        if (savedInstanceState == null) {
            val type = intent.getStringExtra("arg_type")
            when (type) {
                "type_cert" -> {
                    // API 33 and up use the type-checked getParcelableExtra, and older versions
                    // fall back to the deprecated untyped call. The same pattern repeats for every
                    // parcel read below.
                    val certs: OrderCheckResponseItemList? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableExtra("ARGS_CERTIFICATES", OrderCheckResponseItemList::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.getParcelableExtra<OrderCheckResponseItemList>("ARGS_CERTIFICATES")
                    }
                    // A missing pay-type list becomes an empty list, so the checkout section
                    // always gets a non-null ARGS_PAY_TYPES.
                    certs?.let { certsList ->
                        val payTypes: List<PaymentType> = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayListExtra(
                                "ARGS_PAY_TYPES",
                                PaymentType::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableArrayListExtra<PaymentType>("ARGS_PAY_TYPES")
                        } ?: emptyList()
                        val section: CheckoutFragment = CheckoutFragment().apply {
                            arguments = bundleOf(
                                "ARGS_IS_CERTIFICATE" to true,
                                "ARGS_CERTIFICATES" to certsList,
                                "ARGS_PAY_TYPES" to payTypes,
                            )
                        }
                        onSectionSelected(section)
                    }
                }
                "type_pickup" -> {
                    val check: CartCheck? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableExtra("ARGS_CART_CHECK", CartCheck::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.getParcelableExtra<CartCheck>("ARGS_CART_CHECK")
                    }
                    check?.let {
                        // The promo code is optional, and a null value is still put into the
                        // bundle under ARGS_PROMOCODE.
                        val promocode = intent?.getStringExtra("ARGS_PROMOCODE")
                        val section: CheckOrderFragment = CheckOrderFragment().apply {
                            arguments = bundleOf(
                                "ARGS_PROMOCODE" to promocode,
                                "ARGS_CART_CHECK" to it,
                            )
                        }
                        onSectionSelected(section)
                    }
                }
                "type_delivery" -> {
                    val check: CartCheck? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent?.getParcelableExtra("ARGS_CART_CHECK", CartCheck::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.getParcelableExtra<CartCheck>("ARGS_CART_CHECK")
                    }
                    // Takes the same inputs as the pickup branch, but hands them to
                    // DeliveryAddressesFragment instead.
                    check?.let {
                        val promocode = intent?.getStringExtra("ARGS_PROMOCODE")
                        val section: DeliveryAddressesFragment =
                            DeliveryAddressesFragment().apply {
                                arguments = bundleOf(
                                    "ARGS_PROMOCODE" to promocode,
                                    "ARGS_CART_CHECK" to it,
                                )
                            }
                        onSectionSelected(section)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    // Обрабатываем нажатие кнопки назад в ActionBar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If the current fragment is a TitledScreen, home is routed to that fragment's own back().
        // Otherwise it reaches the dispatcher, which runs the callback registered in onCreate.
        if (item.itemId == android.R.id.home) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)

            if (currentFragment is TitledScreen) {
                currentFragment.back()
            } else {
                // Дефолтная логика
                onBackPressedDispatcher.onBackPressed()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onProgressChanged(progress: Int) {
        // Do nothing
    }

    /**
     * Every title set, including the one from onSectionRemoved, is written to toolbarTitle, and
     * the built-in title is hidden again each time.
     */
    override fun setTitle(title: CharSequence) {
        actionBarBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onSectionChanged(index: Int, fragment: BaseFragment) {
        // Do nothing
    }

    override fun onIconChanged(index: Int) {
        val count = supportFragmentManager.backStackEntryCount
        // index counts back from the top of the stack to pick the target entry, and the stack is
        // then popped back to that entry's id. Example: with 4 entries, index 1 reads position 3
        // (the top entry) and index 2 reads position 2.
        val entry = supportFragmentManager.getBackStackEntryAt(count - index)
        supportFragmentManager.popBackStack(entry.id, 1)
    }

}
