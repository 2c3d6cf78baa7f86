package addcard

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that hosts the card-number screen (AddCardFragment) when a card is picked for a
 * payment: the bound card's number goes back to the caller as the activity's result.
 */
class SelectCardActivity : AppCompatActivity() {

    fun passCardResult(cardNumber: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CARD_NUMBER, cardNumber))
        finish()
    }

    companion object {
        const val EXTRA_CARD_NUMBER = "extra_card_number"
    }
}
