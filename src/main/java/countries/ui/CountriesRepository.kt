package countries.ui

import android.content.Context
import app.storage.CountryUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country.CountryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The countries the chat's phone field offers: every region libphonenumber knows, sorted by name.
 */
object CountriesRepository {

    suspend fun getCountries(context: Context): List<CountryEntity> = withContext(Dispatchers.Default) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneUtil.supportedRegions
            .map { CountryUtils.createCountryEntity(it, phoneUtil) }
            .sortedBy { it.name }
    }
}
