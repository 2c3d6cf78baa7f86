/*
 * Shows a list of banks in a RecyclerView, each row with the bank's name and a Glide-loaded logo
 * that falls back to a letter tile. Lists are diffed through BankDictionaryDiffCallback and rows
 * are built as BankViewHolder, whose click listener reads items back through the public getItem.
 * On each bind the adapter picks a Glide request manager tied to the nearest fragment holding the
 * logo, else the activity, else the application, using the two private helpers below.
 */
package app.bank.list

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RectShape
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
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
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.util.Preconditions
import sbp.payments.sdk.entity.BankDictionary

/**
 * Items arrive as whole lists; AsyncDifferConfig runs the diff on a background executor, so rows
 * change only after that diff finishes.
 */
internal class BankAdapter(
    val itemClickListener: (BankDictionary) -> Unit
) : ListAdapter<BankDictionary, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(BankDictionaryDiffCallback()).build()) {

    /** The list this adapter is attached to (BankListFragment reads its layout manager). */
    var recyclerView: RecyclerView? = null

    /**
     * Kept so code outside the adapter can reach the list; cleared on detach so the adapter holds
     * no list it is no longer part of.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { this.recyclerView = recyclerView }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) { this.recyclerView = null }

    /** Public: the bank row's click listener reads the item at the holder's position. */
    public override fun getItem(position: Int): BankDictionary = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as BankViewHolder)
        val logoView = viewHolder.logoView
        val bank = viewHolder.bankAdapter.getItem(position)
        bank?.let { bank ->
            viewHolder.bankNameView.text = bank.bankName

            // bankName must not be empty, because first() throws NoSuchElementException on an
            // empty name; "Alfa" gives the tile letter A.
            val letter = bank.bankName.first()
            with(TextDrawableBuilder()) {
                val letterContainer = letter.toString()
                shape = RectShape()
                color = Color.RED
                text = letterContainer
                LetterDrawable(this)
            }.let { letterDrawable ->
                val requestManagerRetriever = Glide.get(logoView.context).requestManagerRetriever
                val requestManager: RequestManager
                // Off the main thread the request manager comes from the application context
                // rather than from a screen lifecycle.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = requestManagerRetriever.get(logoView.context.applicationContext)
                } else {
                    Preconditions.checkNotNull(logoView.context, "Unable to obtain a request manager for a view without a Context")
                    // findActivity unwraps ContextWrappers; a context with no activity behind it
                    // also falls back to the application context.
                    val activity = findActivity(logoView.context)
                    if (activity == null) {
                        requestManager = requestManagerRetriever.get(logoView.context.applicationContext)
                    } else if (activity is FragmentActivity) {
                        // Look for the fragment whose view contains the logo, walking up to the content view
                        val viewToFragment = ArrayMap<View, Fragment>()
                        // The map is built for this walk only; clearing it after the walk lets go
                        // of the views and fragments at once.
                        viewToFragment.clear()
                        findAllSupportFragmentsWithViews(activity.supportFragmentManager.fragments, viewToFragment)
                        val contentView = activity.findViewById<View>(android.R.id.content)
                        var fragment: Fragment? = null
                        var current: View = logoView
                        // Walks up from the logo toward the content view, stopping at the first
                        // view that is a fragment's root or whose parent is not a View. For
                        // example, logo, row, RecyclerView, fragment root: the root is in the map,
                        // so that fragment scopes the load.
                        while (current != contentView) {
                            fragment = viewToFragment[current]
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        viewToFragment.clear()
                        if (fragment != null) {
                            Preconditions.checkNotNull(
                                fragment.context,
                                "You cannot start a load on a fragment before it is attached or after it is destroyed"
                            )
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                requestManager = requestManagerRetriever.get(fragment.context!!.applicationContext)
                            } else {
                                // The retriever registers the fragment's activity and binds the
                                // manager to the fragment's lifecycle and child fragment manager.
                                requestManager = requestManagerRetriever.get(fragment)
                            }
                        } else {
                            // No fragment owns the logo, so the load follows the activity's
                            // lifecycle.
                            requestManager = requestManagerRetriever.get(activity)
                        }
                    } else {
                        // An activity that is not a FragmentActivity has no support fragments to
                        // search, so the application context is used.
                        requestManager = requestManagerRetriever.get(logoView.context.applicationContext)
                    }
                }
                // The letter tile shows while the logo loads and again if the load fails.
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // image.
                requestManager.`as`(Drawable::class.java)
                    .load(bank.logoURL)
                    .placeholder(letterDrawable)
                    .error(letterDrawable)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(viewHolder.logoRadius)))
                    .into(logoView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        return BankViewHolder(this,layoutInflater.inflate(R.layout.item_bank, parent, false))
    }
}

/**
 * The activity behind [context], through any ContextWrappers; null when there is none.
 */
private fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

/**
 * Maps the view of each fragment in [fragments], and of their child fragments, to its fragment.
 */
private fun findAllSupportFragmentsWithViews(fragments: Collection<Fragment?>?, result: MutableMap<View, Fragment>) {
    // A null list ends the call. Each fragment's view is stored before its children's views, and
    // null fragments or fragments with no view yet are skipped.
    if (fragments == null) return
    for (fragment in fragments) {
        val view = fragment?.view ?: continue
        result[view] = fragment
        findAllSupportFragmentsWithViews(fragment.childFragmentManager.fragments, result)
    }
}
