/*
 * Turns a view click into one player action chosen by a type code. For codes 0 to 5 the owner is
 * cast to PlayerHolder, and the code either toggles the expansion or controls, shows a menu popup,
 * posts a play-state action or forwards the click to another listener. Any other code casts the
 * owner to DecorationController instead.
 */
package ui.player

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.rx.MenuAdapter
import app.core.rx.MultiRoleHelper
import app.decoration.DecorationController
import app.player2.DelegateAction
import com.cyroren.pz.R

/** Click listener whose action depends on [type] **/
class PlayerClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {

    private companion object {
        /** Collapses the expansion when it is expanded, expands it otherwise **/
        const val EXPAND_COLLAPSE_CLICK_LISTENER: Int = 0

        /** Shows the menu popup below the anchor view **/
        const val MENU_CLICK_LISTENER: Int = 1

        /** Toggles the controls by animating their alpha **/
        const val THUMBNAIL_CLICK_LISTENER: Int = 2

        /** Posts a [DelegateAction] for the current playing state to the delegate provider's handler **/
        const val THUMBNAIL_INTERACTION_CLICK_LISTENER: Int = 3

        /** Passes the click on to the more-actions listener **/
        const val MORE_ACTIONS_CLICK_LISTENER: Int = 4

        /** Passes the click on to the menu listener **/
        const val ACTION_CLICK_LISTENER: Int = 5
    }

    override fun onClick(view: View) {
        when (type) {
            EXPAND_COLLAPSE_CLICK_LISTENER -> {
                val expansion = (owner as PlayerHolder).expandHolder.expansion
                // Reads the current state on each click, so repeated clicks alternate between
                // collapse and expand.
                if (expansion.expanded) {
                    expansion.collapse()
                } else {
                    expansion.expand()
                }
            }
            MENU_CLICK_LISTENER -> with(owner as PlayerHolder) {
                // The same list backs the adapter and the empty check below.
                val items = menuHelper.items as ArrayList<*>

                val ctx = menuHelper.context as Context

                // Inflated with a null root, so the popup sizes set below decide its layout.
                val mQualityMenu = (ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater).inflate(R.layout.ayp_player_menu, null)

                val mQualityList: RecyclerView = mQualityMenu
                    .findViewById(R.id.recycler_view)
                mQualityList.layoutManager = LinearLayoutManager(ctx)
                mQualityList.adapter = MenuAdapter(ctx, items)
                mQualityList.setHasFixedSize(true)

                // -2 is WRAP_CONTENT, so the popup sizes itself to the menu content.
                val qualityPopup = PopupWindow(mQualityMenu, -2, -2)
                qualityPopup.contentView = mQualityMenu
                // Focusable so the popup receives key input while shown.
                qualityPopup.isFocusable = true
                qualityPopup.width = -2
                qualityPopup.height = -2

                // Both offsets are minus twelve times the ayp_8dp dimension; if it resolves to 16
                // px, the popup shifts 192 px left and up from the anchor.
                qualityPopup.showAsDropDown(
                    anchorView,
                    -ctx.getResources().getDimensionPixelSize(R.dimen.ayp_8dp) * 12,
                    -ctx.getResources().getDimensionPixelSize(R.dimen.ayp_8dp) * 12
                )

                // An empty menu is still shown; it is only logged.
                if (items.size == 0) {
                    Log.e(
                        MultiRoleHelper::class.java.name, "The menu is empty")
                }
            }
            THUMBNAIL_CLICK_LISTENER -> {
                val controlsListener = (owner as PlayerHolder).controlsListener
                // Visible controls fade to alpha 0, hidden ones to 1.
                controlsListener.animateAlpha(if (controlsListener.visible) 0F else 1F)
            }
            THUMBNAIL_INTERACTION_CLICK_LISTENER -> {
                with(owner as PlayerHolder) {
                    val mDelegateProvider = owner.delegateProvider
                    val handler = mDelegateProvider.handler
                    // Playing posts action code 0 and paused posts 1; posting defers the action to
                    // the handler's queue instead of running it inside the click.
                    if (playing) {
                        handler.post(DelegateAction(mDelegateProvider, 0))
                    } else {
                        handler.post(DelegateAction(mDelegateProvider, 1))
                    }
                }
            }
            // Forwards with anchorView rather than the clicked view, so the menu listener anchors
            // on the same view as the menu popup.
            ACTION_CLICK_LISTENER -> {
                (owner as PlayerHolder).menuClickListener.onClick(owner.anchorView)
            }
            MORE_ACTIONS_CLICK_LISTENER -> {
                (owner as PlayerHolder).moreClickListener.onClick(owner.thumbnailView)
            }
            else -> {
                // Reached for every code other than 0 to 5; refresh runs only while pending is
                // true.
                with(owner as DecorationController) {
                    if (pending) {
                        refresh()
                    }
                }
            }
        }
    }
}
