/*
 * Renders a country-picker sheet: a rounded panel holding a handle bar, a search field, a divider
 * and a lazy list of countries. The search field writes each edit into the caller-owned
 * searchQuery state. The list is built by countryListContent from the countries passed in. No
 * query is passed to the list here, so the shown rows depend only on that countries list.
 */
package countries.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import country.CountryEntity

/**
 * All inputs are fixed at construction except searchQuery, whose value changes as the user types.
 * invoke is an operator, so callers render the sheet as content(scope).
 */
internal class CountriesSheetContent(
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val textColor: Color,
    private val dividerColor: Color,
    private val countries: List<CountryEntity>,
    private val hintColor: Color,
    private val onCountrySelected: (CountryEntity) -> Unit,
    private val searchQuery: MutableState<String>,
)
{

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The sheet takes 85% of the available height. Only the top corners are rounded, and clip
        // comes before background so the fill follows that shape. Navigation-bar and keyboard
        // insets are applied inside the background, so the field and list stay above the on-screen
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(backgroundColor)
                .navigationBarsPadding()
                .imePadding()
                // Absorbs clicks on the sheet without visual feedback
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is a centered 32 by 4 dp pill drawn with the accent color at 18% alpha. Nothing
            // here attaches a drag gesture to it.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp, bottom = 4.dp)
                    .size(width = 32.dp, height = 4.dp)
                    .clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.18f))
            )

            // The change lambda is remembered with no keys, which is safe because it captures only
            // the MutableState object rather than its value. No keyboardActions are set, so the
            // Search IME key has no handler here.
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = remember { { query: String -> searchQuery.value = query } },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                placeholder = { SearchPlaceholder(hintColor) },
                leadingIcon = { SearchIcon(hintColor) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = accentColor,
                    unfocusedTextColor = accentColor,
                    cursorColor = textColor,
                    focusedBorderColor = textColor,
                    unfocusedBorderColor = dividerColor
                )
            )

            // The divider separates the search field from the scrolling list below it.
            HorizontalDivider(color = dividerColor)

            // The list content lambda is rebuilt only when one of the five keys changes. Keys are
            // compared by equality, so a new onCountrySelected lambda instance on each
            // recomposition forces a rebuild.
            LazyColumn(modifier = Modifier.fillMaxSize(), content = remember(countries, accentColor, hintColor, dividerColor, onCountrySelected) { countryListContent(countries, accentColor, hintColor, dividerColor, onCountrySelected) })
        }
    }
}
