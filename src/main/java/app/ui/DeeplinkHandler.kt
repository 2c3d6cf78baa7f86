/*
 * Routes a link to a screen by testing the URL for path fragments in a fixed order, where the
 * first match wins and an unmatched link opens in the in-app web view. Navigation goes through the
 * StateSink, either by pushing a fragment or by selecting the cart tab. Because the tests use
 * contains, order matters: a URL holding both /catalog/ and /cart/ opens the catalog.
 */
package app.ui

import android.util.Log
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.binding.SpecialDetailsFragment
import app.faq.FaqFragment
import app.items.OffersSpecialsFragment
import app.items.viewmodel.ItemsFragment
import app.rating.WebFragment
import app.specials.SpecialsFragment
import app.ui.shell.StateSink
import com.cyroren.pz.R
import ui.order_details.OrderDetailFragment

// UiUtils.handleDeeplink, kept in a file of its own: it names the screens a link opens, and UiUtils is
// used by those screens' own classes.
fun UiUtils.Companion.handleDeeplink(gate: StateSink, link: String) {
    val deeplink = link.toUri()
    val url = deeplink.toString()
    Log.d("DEBUG_TAG", "openDeeplink $url")
    when {
        // Only the first query parameter's value is used: for ?uuid=abc&x=1, substringBefore gives
        // uuid=abc and index 1 gives abc; a missing or empty value navigates nowhere.
        url.contains("/share/orders/stat") -> {
            deeplink.query
                ?.substringBefore('&')
                ?.split("=")
                ?.toTypedArray()
                ?.getOrNull(1)
                ?.takeIf { it.isNotEmpty() }
                ?.let { orderUuid -> gate.navigate(OrderDetailFragment.newInstance(orderUuid)) }
        }
        url.contains("/catalog/") -> {
            // The last path segment is the category code, so /catalog/milk/ gives milk, since Uri
            // leaves out empty segments.
            deeplink.pathSegments
                .lastOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { categoryCode ->
                    gate.navigate(ItemsFragment.newInstance(groupCode = categoryCode))
                }
        }
        url.contains("/cart/") -> {
            gate.selectTab(R.id.nav_cart)
        }
        url.contains("/buyers/questions/") -> {
            gate.navigate(FaqFragment())
        }
        url.contains("/web_view") -> {
            gate.navigate(WebFragment.newInstance(type = null, url = deeplink.getQueryParameter("url")))
        }
        url.contains("/brand/") -> {
            // Matches the final segment with an optional trailing slash, so .../brand/acme/ yields
            // acme/ and trimEnd leaves acme.
            Regex("([^/]+)/?\$")
                .find(url)
                ?.value
                ?.trimEnd('/')
                ?.takeIf { it.isNotEmpty() }
                ?.let { brandName ->
                    gate.navigate(ItemsFragment.newInstance(brandCode = brandName))
                }
        }
        url.contains("/actions") -> {
            // More than one segment means a code follows, so /actions/summer opens summer's
            // details and /actions alone opens the list.
            if (deeplink.pathSegments.size > 1) {
                gate.navigate(
                    SpecialDetailsFragment().apply {
                        arguments = bundleOf("args_special_code" to deeplink.pathSegments.last())
                    }
                )
            }
            else {
                gate.navigate(SpecialsFragment())
            }
        }
        url.contains("/tovar") -> {
            if (deeplink.pathSegments.size > 1) {
                // A last segment that is not a number opens nothing.
                deeplink.pathSegments.last().toLongOrNull()
                    ?.let { gate.navigate(OffersSpecialsFragment.newInstance(it)) }
            }
        }
        else -> {
            gate.navigate(WebFragment.newInstance(type = null, url = url))
        }
    }
}
