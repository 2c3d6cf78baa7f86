package io.jaldafen.android.presentation.mvp.bottom_sheets.countries

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the Carrot quest support chat SDK's CountriesBottomSheetSdkActivity (the country
 * picker of the chat's phone field), which no registry here serves. The stand-in SDK opens no
 * chat, so the picker is never shown; the tree's code only starts it, sets its result and
 * finishes it.
 */
open class CountriesBottomSheetSdkActivity : AppCompatActivity()
