package card

import androidx.lifecycle.ViewModelProvider
import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/**
 * The bonus card screen; ResumableTask case 12 opens the card code when the client has a barcode,
 * else the card's intro.
 */
class CardFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val model by lazy { ViewModelProvider(this, viewModelFactory)[CardViewModel::class.java] }

    fun viewModel(): CardViewModel = model

    override fun getLayoutId(): Int = R.layout.fragment_card
}
