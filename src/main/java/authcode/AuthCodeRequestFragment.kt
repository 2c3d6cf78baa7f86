package authcode

import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/** The client card's code screen, opened from the bonus card (ResumableTask case 12). */
class AuthCodeRequestFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_auth_code

    companion object {
        @JvmStatic
        fun newInstance(): AuthCodeRequestFragment = AuthCodeRequestFragment()
    }
}
