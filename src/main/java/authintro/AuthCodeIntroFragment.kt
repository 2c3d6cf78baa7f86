package authintro

import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/** The client card's intro, opened from the bonus card when the client has no barcode (ResumableTask case 12). */
class AuthCodeIntroFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_auth_code
}
