package app.async

import androidx.compose.ui.graphics.Color

/**
 * UI state of [SdkContainerActivity].
 *
 * @property accentColor [Color].
 * @property patternUrl [String], current pattern URL.
 */
data class SdkContainerUiState(
    val accentColor: Color,
    val patternUrl: String?
)
