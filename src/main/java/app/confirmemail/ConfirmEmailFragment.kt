package app.confirmemail

import androidx.lifecycle.ViewModelProvider
import app.dispatch2.TaggedDispatcher
import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/**
 * The email confirmation screen. The profile screen opens it with the EmailValidateResponse of the
 * confirmation request under "ARG_RESPONSE"; the graph's injectors fill both fields below.
 */
class ConfirmEmailFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var resumeHelper: TaggedDispatcher

    override fun getLayoutId(): Int = R.layout.fragment_confirm_email
}
