/*
 * Opens the country picker activity for a result and turns its reply into the chosen
 * CountryEntity, or null when the result is not RESULT_OK.
 */
package countries.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import country.CountryEntity
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.CountriesBottomSheetSdkActivity

class SelectCountryContract : ActivityResultContract<String, CountryEntity?>() {

    /**
     * The input string is not placed in the intent.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, CountriesBottomSheetSdkActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CountryEntity? {
        return if (resultCode == Activity.RESULT_OK) {
            // Android 13 (API 33) added the typed lookup, and older versions use the untyped one
            // with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("SELECTED_COUNTRY", CountryEntity::class.java)
            } else {
                @Suppress("DEPRECATION") (intent?.getSerializableExtra("SELECTED_COUNTRY") as CountryEntity)
            }
        } else {
            null
        }
    }
}
