/*
 * Reacts to connectivity changes for a chat presenter, and variant picks one of two behaviours.
 * Variant 0 hides the offline notice and reloads when the network returns. When the network drops,
 * variant 0 either posts a UI runnable (airplane mode on) or shows the offline notice. Any other
 * variant only reloads while the presenter has not loaded yet.
 */
package app.chat.presenter

import android.provider.Settings
import app.chat.ChatFragment
import app.chat.ChatUiRunnable
import network.monitor.Callback2
import network.monitor.ContextHolder

class ChatStateListener(val owner: ChatPresenter, val variant: Int) : Callback2 {

    override fun onNetworkChanged(isOnline: Boolean) {
        when (variant) {

            0 -> {
                val presenter = owner
                if (isOnline) {
                    (presenter.attachedView() as ChatFragment?)?.hideOfflineNotice()
                    presenter.reload(false)
                } else {
                    // Without a held context the airplane check is skipped, and the drop is
                    // treated as an ordinary offline state.
                    val netCtx = ContextHolder.instance
                    val isAirplaneMode = netCtx != null &&
                            Settings.System.getInt(
                                netCtx.context.contentResolver,
                                "airplane_mode_on",
                                0
                            ) != 0
                    if (isAirplaneMode) {
                        // A view detached by this time ends the callback without posting anything.
                        val fragment = presenter.attachedView() as ChatFragment? ?: return
                        fragment.requireActivity().runOnUiThread(ChatUiRunnable(fragment, 1))
                    } else {
                        (presenter.attachedView() as ChatFragment?)?.showOfflineNotice()
                    }
                }
            }

            else -> {
                val presenter = owner
                if (isOnline && !presenter.loaded) {
                    presenter.reload(true)
                }
            }
        }
    }
}
