package app.bank.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RectShape
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaign.LetterDrawable
import app.campaign.TextDrawableBuilder
import com.cyroren.pz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import di.TransitionEndCallback
import sbp.payments.sdk.entity.BankDictionary

/**
 * AsyncDifferConfig runs the list diff off the main thread.
 */
class BankAdapter(
    val itemClickListener: TransitionEndCallback
) : ListAdapter<BankDictionary, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(BankDictionaryDiffCallback()).build()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BankViewHolder.
        val viewHolder = (holder as BankViewHolder)
        val logoView = viewHolder.logoView
        val bank = viewHolder.bankAdapter.getItem(position)
        bank?.let { bank ->
            viewHolder.bankNameView.text = bank.bankName

            val letter = wm.q_2.I(bank.bankName)
            with(TextDrawableBuilder()) {
                val letterContainer = letter.toString()
                shape = RectShape()
                color = Color.RED
                text = letterContainer
                LetterDrawable(this)
            }.let { letterDrawable ->
                val requestManagerRetriever = Glide.b(logoView.context)
                val requestManager: RequestManager
                // Off the main thread the request manager is bound to the application context, not
                // to a screen.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = requestManagerRetriever.c(logoView.context.applicationContext)
                } else {
                    h7.g_2.c(logoView.context, "Unable to obtain a request manager for a view without a Context")
                    val activity = a7.l_2.a(logoView.context)
                    // A context with no activity behind it falls back to the application context.
                    if (activity == null) {
                        requestManager = requestManagerRetriever.c(logoView.context.applicationContext)
                    } else if (activity is FragmentActivity) {
                        // Look for the fragment whose view contains the logo, walking up to the content view
                        val viewToFragment = requestManagerRetriever.c
                        // The map is shared by the retriever. Clearing it before and after the
                        // walk keeps views and fragments from one bind out of the next.
                        viewToFragment.clear()
                        a7.l_2.b(activity.supportFragmentManager.fragments, viewToFragment)
                        val contentView = activity.findViewById<View>(android.R.id.content)
                        var fragment: Fragment? = null
                        var current: View = logoView
                        // The walk stops at the content view, at the first view mapped to a
                        // fragment, or when the parent is not a View. If no fragment is found, the
                        // activity-level manager is used.
                        while (current != contentView) {
                            fragment = viewToFragment[current]
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        viewToFragment.clear()
                        if (fragment != null) {
                            h7.g_2.c(
                                fragment.context,
                                "You cannot start a load on a fragment before it is attached or after it is destroyed"
                            )
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                requestManager = requestManagerRetriever.c(fragment.context!!.applicationContext)
                            } else {
                                if (fragment.activity != null) {
                                    requestManagerRetriever.d.c(fragment.activity)
                                }
                                val childFragmentManager = fragment.childFragmentManager
                                val context = fragment.context
                                val glide = Glide.a(context!!.applicationContext)
                                requestManager = requestManagerRetriever.e.e(
                                    context,
                                    glide,
                                    fragment.lifecycle,
                                    childFragmentManager,
                                    fragment.isVisible
                                )
                            }
                        } else {
                            requestManager = requestManagerRetriever.d(activity)
                        }
                    } else {
                        requestManager = requestManagerRetriever.c(logoView.context.applicationContext)
                    }
                }
                // The letter drawable built above and the holder's logoRadius go into the same
                // load of logoURL into logoView.
                requestManager.i(Drawable::class.java)
                    .C(bank.logoURL)
                    .k(letterDrawable)
                    .f(letterDrawable)
                    .t(l6.f_2(u6.t_2(), u6.w(viewHolder.logoRadius)), true)
                    .z(logoView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return BankViewHolder(this,layoutInflater.inflate(R.layout.item_bank, parent, false))
    }
}
