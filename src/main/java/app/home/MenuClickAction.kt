package app.home

import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import app.bonus.BonusProgramFragment
import app.faq.FaqFragment
import app.notifications.NotificationsFragment
import app.pelnetia.PelneTiaFragment
import app.share.ShareFragment
import app.store.choose.StoresFragment
import app.ui4.UiElement
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logProfileTapLogin
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.web.WebActivity
import kotlin.coroutines.Continuation

/**
 * Click actions of the menu's rows, run on each click (the rows' `onEach` blocks). `kind` picks the
 * row; the value is the click (Unit), or the switch's new state for kind 9.
 */
class MenuClickAction(
    private val fragment: MenuFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /** Kind 9: whether the switch was already set from the stored flag. */
    private var switchSynced = false

    override suspend fun invoke(value: Any?) {
        when (kind) {
            /** Settings row: the city choice (the menu's city event, uiItem043). */
            0 -> {
                AnUtils.trackEvent(UiElement.uiItem043)
                fragment.startActivity(Intent(fragment.requireContext(), CityChooseActivity::class.java))
            }
            /** Banner row: the share-the-app screen (its link is the install link the menu shows). */
            1 -> fragment.navigate(ShareFragment())
            /** Bonus row: the bonus program. */
            2 -> fragment.navigate(BonusProgramFragment())
            /** Wash row: the cooperation page (WebActivity type 8). */
            3 -> WebActivity.start(8, fragment.requireContext())
            /**
             * Favorites row: the items the client asked to be told about (uiItem064); a guest is
             * sent to sign in.
             */
            4 -> {
                if (fragment.viewModel.isAuthorized()) {
                    AnUtils.trackEvent(UiElement.uiItem064)
                    fragment.navigate(PelneTiaFragment())
                } else {
                    logProfileTapLogin("Menu")
                    fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
                }
            }
            /** Policies row: the user agreement (uiItem046, WebActivity type 0). */
            5 -> {
                AnUtils.trackEvent(UiElement.uiItem046)
                WebActivity.start(0, fragment.requireContext())
            }
            /** Vacancies row: the job page (WebActivity type 7). */
            6 -> WebActivity.start(7, fragment.requireContext())
            /** Contacts row: the contact sheet. */
            7 -> ContactDialogFragment().show(fragment.childFragmentManager, null)
            /**
             * Version row, the view the unread-notifications badge sits on (StartedCollector):
             * the notifications, opened with empty arguments as the home screen opens them.
             */
            8 -> fragment.navigate(NotificationsFragment().apply { arguments = Bundle() })
            /**
             * The menu's switch: whether the client wants the newsletter, the flag the sign-in
             * reads ("prefs_need_subscribe_advert"). The first value is only the switch's state as
             * the view is made, so the switch is set from the stored flag instead; later changes
             * are stored.
             */
            9 -> {
                val prefs = fragment.viewModel.clientRepository.preferencesRepository.prefs
                if (!switchSynced) {
                    switchSynced = true
                    fragment.viewBinding.firstAidView.isChecked = prefs.getBoolean("prefs_need_subscribe_advert", false)
                } else {
                    prefs.edit { putBoolean("prefs_need_subscribe_advert", value as Boolean) }
                }
            }
            /** Question row: the FAQ. */
            10 -> fragment.navigate(FaqFragment())
            /** Schedule row: the stores with their opening hours (the menu's stores event, uiItem044). */
            11 -> {
                AnUtils.trackEvent(UiElement.uiItem044)
                fragment.navigate(StoresFragment.newModeFragment(0))
            }
            else -> throw IllegalStateException("MenuClickAction: no branch for kind $kind")
        }
    }
}
