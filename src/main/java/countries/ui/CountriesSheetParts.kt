/*
 * Compose pieces of the country-choice sheet: a dimmed full-screen backdrop that dismisses it, the
 * search field's hint and icon, and a builder for the lazy list's rows that passes the tapped
 * country back. Colours and callbacks come in as parameters.
 */
package countries.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cyroren.pz.R
import country.CountryEntity

/**
 * The dimmed backdrop behind the country sheet; a tap on it closes the sheet.
 */
@Composable
fun OrderItemDialog(onDismiss: () -> Unit) {
    // Black at alpha 0.4 over the full size dims what lies behind; indication = null drops the tap
    // ripple, and the remembered interaction source lasts across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    )
}

/**
 * The search field's hint, read from a string resource so it follows the app's locale.
 */
@Composable
fun SearchPlaceholder(color: Color) {
    Text(text = stringResource(R.string.countries_search_hint), color = color)
}

/**
 * Search glyph with a null content description, so accessibility services treat it as decoration.
 */
@Composable
fun SearchIcon(tint: Color) {
    Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = tint)
}

/**
 * One row per country, keyed by its ISO code; a tap reports the country.
 */
fun countryListContent(
    countries: List<CountryEntity>,
    textPrimary: Color,
    textSecondary: Color,
    dividerColor: Color,
    onCountrySelected: (CountryEntity) -> Unit
): LazyListScope.() -> Unit = {
    items(countries, key = { it.code }) { country ->
        CountryItem(country, textPrimary, textSecondary, dividerColor) { onCountrySelected(country) }
    }
}
