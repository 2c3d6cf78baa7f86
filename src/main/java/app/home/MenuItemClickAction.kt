package app.home

import android.content.Intent
import android.net.Uri
import com.cyroren.pz.valueobject.Social
import kotlin.coroutines.Continuation

/**
 * Click actions of the menu's lists, run on each click. Kind 1 is the socials list: the tapped
 * social network's page opens in whatever app handles its link.
 */
class MenuItemClickAction(
    private val fragment: MenuFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val social = value as Social
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(social.link)))
            }
            else -> throw IllegalStateException("MenuItemClickAction: no branch for kind $kind")
        }
    }
}
