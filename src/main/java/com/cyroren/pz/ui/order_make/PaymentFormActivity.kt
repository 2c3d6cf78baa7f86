/*
 * Shows a payment page in a WebView and reports the outcome to the calling activity. onCreate
 * takes the page URL and an order id from intent extras, loads the page, and installs a
 * WebViewClient that passes every navigation to handleRedirect. A URL starting with the success or
 * failure prefix sets RESULT_OK with extra_is_success and extra_order_id, then closes the screen;
 * any other URL loads normally. Back and the toolbar home button close the screen without setting
 * a result, so the caller gets the default RESULT_CANCELED.
 */
package com.cyroren.pz.ui.order_make

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.ui.shell.BaseActivity

import com.cyroren.pz.R
import com.cyroren.pz.databinding.PaymentActivityBinding

import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentFormActivity : BaseActivity() {

    /** View binding */
    private val viewBinding: PaymentActivityBinding by viewBinding(PaymentActivityBinding::bind)

    val toolbar: Toolbar? by lazy { findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Not private because the companion's handleRedirect reads it to return the id in the result
     * intent. It is taken from "extra_id", and a missing extra becomes an empty string.
     */
    val orderId: String by lazy {
        intent.getStringExtra("extra_id").orEmpty()
    }

    /**
     * URL of the first page the WebView loads, taken from "extra_url".
     */
    private val paymentUrl: String by lazy {
        intent.getStringExtra("extra_url").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewBinding is first used, because the binding delegate binds to the
        // content view set here.
        setContentView(R.layout.payment_activity)

        // Pads the root by the system bar insets so the toolbar and page are not drawn under the
        // status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Always enabled, so back finishes the activity directly instead of navigating back
        // through WebView history.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Has to come before the title assignment below, because the overridden setTitle reads the
        // toolbar and supportActionBar.
        setSupportActionBar(toolbar)

        // set action bar title
        title = getString(R.string.label_payment)

        // configure WebView
        viewBinding.webView.settings.also {
            it.allowFileAccess = true
            it.javaScriptEnabled = true
            it.pluginState = WebSettings.PluginState.ON
            it.pluginState = WebSettings.PluginState.ON_DEMAND
            it.loadWithOverviewMode = true
            it.domStorageEnabled = true
        }
        viewBinding.webView.run {
            loadUrl(paymentUrl)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading a URL that handleRedirect
                // consumed. Returning false lets it load the page itself.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return handleRedirect(this@PaymentFormActivity, request.url.toString())
                }
            }
        }
    }

    /**
     * Sends the toolbar home button through the back dispatcher, so it ends the screen the same
     * way as back.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Assigning title calls this override. It writes the text into the custom toolbar_title view
     * and turns off the action bar's own title, showing only the up arrow.
     */
    override fun setTitle(title: CharSequence) {
        toolbar?.findViewById<TextView?>(R.id.toolbar_title)?.apply { text = title }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    companion object {
        private fun handleRedirect(context: PaymentFormActivity, url: String): Boolean {
            if (url.startsWith("https://shop.example/payment/success")) {
                val response = Intent().apply {
                    putExtra("extra_is_success", true)
                    putExtra("extra_order_id", context.orderId)
                }
                context.setResult(Activity.RESULT_OK, response)
                context.finish()
                return true
            } else if (url.startsWith("https://shop.example/payment/failure")) {
                val response = Intent().apply {
                    putExtra("extra_is_success", false)
                    putExtra("extra_order_id", context.orderId)
                }
                context.setResult(Activity.RESULT_OK, response)
                context.finish()
                return true
            } else {
                return false
            }
        }
    }
}
