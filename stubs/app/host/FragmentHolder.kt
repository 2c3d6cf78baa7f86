/*
 * Stand-in for ViewTooltip's MyContext (com.github.florent37:viewtooltip, not served here; R8 merged
 * it into a class with a case number, hence the (kind, flag) constructor): the fragment a tooltip is
 * shown from, whose activity is the tooltip's context.
 */
package app.host

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var fragment: Fragment? = null

    val context: Context?
        get() = fragment?.activity
}
