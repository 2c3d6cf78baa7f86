package io.jaldafen.android.presentation.mvp.bottom_sheets.countries

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.theme.ChatColors
import countries.ui.CountriesSheet

/**
 * The support chat SDK's CountriesBottomSheetSdkActivity (the country picker of the
 * chat's phone field), which no registry here serves; written from its callers: it shows the SDK's
 * CountriesSheet and returns the chosen country under "SELECTED_COUNTRY", as SelectCountryContract
 * reads it; closing the sheet finishes it with no result.
 */
open class CountriesBottomSheetSdkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        setContent {
            CountriesSheet(
                isDark = isDark,
                textColor = ChatColors.textColor(isDark),
                onCountrySelected = { country ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("SELECTED_COUNTRY", country))
                    finish()
                },
                onDismiss = { finish() },
            )
        }
    }
}
