/*
 * Shows a country picker as a full-screen overlay with a sheet that slides up from the bottom, and
 * draws each row of its list. CountriesSheet loads the countries once and filters them by the
 * search text. It hands the filtered list and the shared search state to CountriesSheetContent.
 * One isVisible flag drives both the overlay and the sheet, so they enter and leave together, and
 * every exit hides them before calling the caller's callback.
 */
package countries.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import country.CountryEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.ChatColors

@Composable
fun CountriesSheet(
    isDark: Boolean,
    textColor: Color,
    onCountrySelected: (CountryEntity) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val backgroundColor = ChatColors.backgroundColor(isDark)
    val accentColor = ChatColors.accentColor(isDark)
    // This value is only used as the divider color passed to the sheet content.
    val textPrimary = ChatColors.dividerColor(isDark)
    val textSecondary = if (isDark) Color(0xFF4D4D4D) else Color(0xFFE6E6E6)
    val coroutineScope = rememberCoroutineScope()
    // Starts false so the first composition shows nothing, and the switch to true in the effect
    // below plays the enter animations.
    var isVisible by remember { mutableStateOf(false) }
    // Kept as a MutableState object, not a delegated value, so it can be passed down and written
    // by CountriesSheetContent.
    val searchQuery = remember { mutableStateOf("") }
    val allCountries = remember { mutableStateOf(emptyList<CountryEntity>()) }

    LaunchedEffect(Unit) {
        isVisible = true
    }

    LaunchedEffect(Unit) {
        // Until this returns the list is empty and no rows are shown; it runs once per entry into
        // composition.
        allCountries.value = CountriesRepository.getCountries(context)
    }

    // Recomputed only when the loaded list or the query changes. A query matches a name
    // case-insensitively or any substring of the phone code's digits, so "4" keeps codes 44 and 34
    // but not 7.
    val filteredCountries = remember(allCountries.value, searchQuery.value) {
        if (searchQuery.value.isEmpty()) {
            allCountries.value
        } else {
            allCountries.value.filter {
                it.name.contains(searchQuery.value, ignoreCase = true) ||
                    it.phoneCode.toString().contains(searchQuery.value)
            }
        }
    }

    // Hides the sheet first, then reports the dismissal
    val dismissSheet: () -> Unit = {
        coroutineScope.launch {
            isVisible = false
            // 280 ms is longer than the 250 ms exit animations, so the sheet has fully left before
            // the caller reacts.
            delay(280)
            onDismiss()
        }
    }

    // Hides the sheet first, then reports the chosen country
    val selectCountry: (CountryEntity) -> Unit = { country ->
        coroutineScope.launch {
            // Uses the same hide-then-wait order as dismissSheet, so the chosen country reaches
            // the caller only after the exit animation.
            isVisible = false
            delay(280)
            onCountrySelected(country)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // ── Overlay — плавное появление ───────────────────────────
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(250)),
        ) {
            // Gets dismissSheet rather than onDismiss, so any dismissal it triggers goes through
            // the animated hide first.
            OrderItemDialog(dismissSheet)
        }

        // ── Sheet — плавный выезд снизу + fade ───────────────────
        AnimatedVisibility(
            visible = isVisible,
            enter = slideInVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialOffsetY = { it },
            ) + fadeIn(animationSpec = tween(300)),
            exit = slideOutVertically(
                animationSpec = tween(250, easing = FastOutSlowInEasing),
                targetOffsetY = { it },
            ) + fadeOut(animationSpec = tween(250)),
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            // The offset lambdas take the sheet's full height, so it slides in from just below the
            // screen and leaves the same way. The call returns a function, which is invoked with
            // this AnimatedVisibility scope.
            CountriesSheetContent(
                backgroundColor = backgroundColor,
                accentColor = accentColor,
                textColor = textColor,
                dividerColor = textPrimary,
                hintColor = textSecondary,
                countries = filteredCountries,
                onCountrySelected = selectCountry,
                searchQuery = searchQuery,
            )(this)
        }
    }
}

@Composable
fun CountryItem(
    item: CountryEntity,
    textPrimary: Color,
    textSecondary: Color,
    dividerColor: Color,
    onClick: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null flag falls back to a fixed glyph so the row keeps its layout.
            Text(
                text = item.flag ?: "\ud83c\udff3",
                fontSize = 24.sp,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = item.name,
                color = textPrimary,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f),
            )
            // A code of zero or below counts as absent, and no prefix is shown.
            if (item.phoneCode > 0) {
                Text(
                    text = "+${item.phoneCode}",
                    color = textSecondary,
                    fontSize = 16.sp,
                )
            }
        }
        // Inset from the start so the line begins past the flag.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = dividerColor,
        )
    }
}
