package authcode

import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/** The client card's code screen (an empty layout); the menu's bonus card row opens ScreenFactory.clientCardScreen() instead. */
class AuthCodeRequestFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_auth_code

    companion object {
        @JvmStatic
        fun newInstance(): AuthCodeRequestFragment = AuthCodeRequestFragment()
    }
}
